// Stand-in for Minecraft's LayoutElement: something placed by a layout.
package net.minecraft.client.gui.layouts;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;

public interface LayoutElement {
    void setPosition(int x, int y);

    int getWidth();

    int getHeight();

    void visitWidgets(Consumer<AbstractWidget> visitor);
}
