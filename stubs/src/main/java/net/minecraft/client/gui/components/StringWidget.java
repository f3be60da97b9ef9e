// Stand-in for Minecraft's StringWidget: one line of text.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.ActiveTextCollector;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/**
 * One line of text, handed whole to the collector at its top-left corner.
 */
public class StringWidget extends AbstractStringWidget {
    public StringWidget(int x, int y, int width, int height, Component message, Font font) {
        super(x, y, width, height, message, font);
    }

    public StringWidget(int width, int height, Component message, Font font) {
        this(0, 0, width, height, message, font);
    }

    @Override
    public void visitLines(ActiveTextCollector collector) {
        collector.accept(getX(), getY(), getMessage().getVisualOrderText());
    }
}
