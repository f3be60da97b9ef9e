// Stand-in for Minecraft's narrator; no narration runs here.
package net.minecraft.client;

public class GameNarrator {
    public boolean isActive() { return false; }
}
