// Stand-in for Minecraft's OptionsList: entries in order, stacked by height under a scroll amount.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.layouts.HeaderAndFooterLayout;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class OptionsList extends AbstractWidget {
    private static final int PADDING = 4;

    protected final Minecraft minecraft;
    private final List<AbstractEntry> entries = new ArrayList<>();
    private double scrollAmount;

    public OptionsList(Minecraft minecraft, int width, OptionsSubScreen screen) {
        super(0, 0, width, screen.height, Component.empty());
        this.minecraft = minecraft;
    }

    public List<AbstractEntry> children() { return entries; }

    protected void addEntry(AbstractEntry entry) { entries.add(entry); }

    protected void clearEntries() { entries.clear(); }

    public void addSmall(AbstractWidget left, AbstractWidget right) { addEntry(new SmallEntry(left, right)); }

    public AbstractWidget findOption(OptionInstance<?> option) {
        for (AbstractEntry entry : entries) {
            for (GuiEventListener child : entry.children()) {
                if (child instanceof OptionInstance.Widget w && w.option() == option) return w;
            }
        }
        return null;
    }

    public double scrollAmount() { return scrollAmount; }

    public void setScrollAmount(double amount) {
        int content = entries.stream().mapToInt(AbstractEntry::getHeight).sum() + 2 * PADDING;
        scrollAmount = Math.max(0, Math.min(amount, content - height));
    }

    /**
     * The row width is fixed at 220 here, while Minecraft's OptionsList uses 310, room for two
     * 150-wide buttons and a gap.
     */
    public int getRowWidth() { return 220; }

    protected int getRowLeft() { return getX() + width / 2 - getRowWidth() / 2 + 2; }

    protected int scrollBarX() { return getX() + width / 2 + getRowWidth() / 2 + 6; }

    public void updateSize(int width, HeaderAndFooterLayout layout) {
        this.width = width;
        this.height = layout.getContentHeight();
        setPosition(0, layout.getHeaderHeight());
    }

    private void positionEntries() {
        int y = getY() + PADDING - (int) scrollAmount;
        for (AbstractEntry entry : entries) {
            entry.y = y;
            y += entry.getHeight();
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        positionEntries();
        for (AbstractEntry entry : entries) {
            if (entry.getHeight() > 0) entry.extractContent(graphics, mouseX, mouseY, false, partialTick);
        }
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        positionEntries();
        for (AbstractEntry entry : entries) {
            // The entry is chosen by y alone, whereas Minecraft's list also requires the x to fall
            // inside the row.
            if (event.y() >= entry.y && event.y() < entry.y + entry.getHeight()) return entry.mouseClicked(event, doubleClick);
        }
        return false;
    }

    public abstract static class AbstractEntry implements GuiEventListener {
        private int y;

        public int getY() { return y; }

        public int getContentY() { return y + 2; }

        public int getHeight() { return 25; }

        public abstract void extractContent(GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean hovering, float partialTick);

        public abstract List<? extends GuiEventListener> children();

        public abstract List<? extends NarratableEntry> narratables();
    }

    private class SmallEntry extends AbstractEntry {
        private final List<AbstractWidget> widgets;

        SmallEntry(AbstractWidget left, AbstractWidget right) { widgets = List.of(left, right); }

        @Override
        public void extractContent(GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean hovering, float partialTick) {
            widgets.get(0).setPosition(getRowLeft(), getContentY());
            widgets.get(1).setPosition(getRowLeft() + getRowWidth() - widgets.get(1).getWidth(), getContentY());
        }

        @Override
        public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
            return widgets.get(0).mouseClicked(event, doubleClick) || widgets.get(1).mouseClicked(event, doubleClick);
        }

        @Override
        public List<AbstractWidget> children() { return widgets; }

        @Override
        public List<AbstractWidget> narratables() { return widgets; }
    }
}
