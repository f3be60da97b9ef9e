/*
 * A clickable header line that shows a white "+ " or "- " marker before a gray title. setExpanded
 * rebuilds the message so the marker follows the collapsed or expanded state, and rendering
 * centers the single text line vertically within the 25-pixel height.
 */
package com.selrania.disablefog.gui.components;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.ActiveTextCollector;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractStringWidget;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class ArrowHeaderWidget extends AbstractStringWidget {
    private final Component title;
    private boolean expanded;

    public ArrowHeaderWidget(int x, int y, int width, Component title, Font font, boolean initiallyExpanded) {
        super(x, y, width, 25, buildText(title, initiallyExpanded), font);
        this.title = title;
        this.expanded = initiallyExpanded;
        this.active = true;
    }

    private static Component buildText(Component title, boolean expanded) {
        Component arrow = expanded
                ? Component.literal("- ").withStyle(ChatFormatting.WHITE)
                : Component.literal("+ ").withStyle(ChatFormatting.WHITE);

        // Both parts are copied into mutable components, so append and withStyle do not alter the
        // title passed in.
        return arrow.copy().append(
                title.copy().withStyle(ChatFormatting.GRAY)
        );
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        this.setMessage(buildText(title, expanded));
    }

    @Override
    public void visitLines(ActiveTextCollector textConsumer) {
        int x = this.getX();
        // Offsets the text by half of the height minus 9: with height 25, (25 - 9) / 2 = 8 pixels
        // below the top.
        int y = this.getY() + (this.getHeight() - 9) / 2;

        textConsumer.accept(x, y, this.getMessage().getVisualOrderText());
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
        // Narrates the full current message, so the spoken title includes the + or - marker.
        narrationElementOutput.add(NarratedElementType.TITLE, this.getMessage());
    }
}
