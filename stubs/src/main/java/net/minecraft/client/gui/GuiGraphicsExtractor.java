// Stand-in for Minecraft's GuiGraphicsExtractor: the target of a frame; nothing is drawn here.
package net.minecraft.client.gui;

public class GuiGraphicsExtractor {
}
