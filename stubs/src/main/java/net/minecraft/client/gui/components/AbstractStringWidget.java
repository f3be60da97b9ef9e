// Stand-in for Minecraft's AbstractStringWidget: a widget that shows text and takes no clicks.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.ActiveTextCollector;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public abstract class AbstractStringWidget extends AbstractWidget {
    public AbstractStringWidget(int x, int y, int width, int height, Component message, Font font) {
        super(x, y, width, height, message);
        this.active = false;
    }

    public abstract void visitLines(ActiveTextCollector collector);
}
