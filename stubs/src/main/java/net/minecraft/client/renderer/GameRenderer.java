// Stand-in for Minecraft's GameRenderer: holds the main camera.
package net.minecraft.client.renderer;

import net.minecraft.class_4184;
import net.minecraft.client.Camera;

public class GameRenderer {
    private final Camera mainCamera = new class_4184();

    public Camera mainCamera() { return mainCamera; }
}
