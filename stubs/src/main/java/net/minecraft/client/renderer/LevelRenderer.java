// Stand-in for Minecraft's LevelRenderer; only named as a mixin target.
package net.minecraft.client.renderer;

public class LevelRenderer {
}
