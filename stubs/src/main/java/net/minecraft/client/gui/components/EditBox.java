// Stand-in for Minecraft's EditBox: reports each change of its text to its responder. Colour and
// editability only show when drawn, which nothing does here.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private Consumer<String> responder;

    public EditBox(Font font, int width, int height, Component message) {
        super(0, 0, width, height, message);
    }

    public void setEditable(boolean editable) {
    }

    public void setTextColor(int color) {
    }

    public void setResponder(Consumer<String> responder) { this.responder = responder; }

    public void setValue(String value) {
        if (responder != null) responder.accept(value);
    }
}
