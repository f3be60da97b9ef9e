// Stand-in for Minecraft's HeaderAndFooterLayout: contents between a header and a footer band.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;

public class HeaderAndFooterLayout {
    private static final int BAND = 33;

    private final Screen screen;
    private LayoutElement contents;
    private final List<LayoutElement> footer = new ArrayList<>();

    public HeaderAndFooterLayout(Screen screen) { this.screen = screen; }

    public <T extends LayoutElement> T addToContents(T element) {
        // Any earlier contents are replaced, whereas in Minecraft each call adds another child to
        // a contents frame.
        contents = element;
        return element;
    }

    public <T extends LayoutElement> T addToFooter(T element) {
        footer.add(element);
        return element;
    }

    public int getHeaderHeight() { return BAND; }

    public int getContentHeight() { return screen.height - 2 * BAND; }

    public void visitWidgets(Consumer<AbstractWidget> visitor) {
        if (contents != null) contents.visitWidgets(visitor);
        footer.forEach(f -> f.visitWidgets(visitor));
    }

    public void arrangeElements() {
        if (contents != null) contents.setPosition(0, BAND);
        for (LayoutElement f : footer) {
            f.setPosition((screen.width - f.getWidth()) / 2, screen.height - BAND + (BAND - f.getHeight()) / 2);
        }
    }
}
