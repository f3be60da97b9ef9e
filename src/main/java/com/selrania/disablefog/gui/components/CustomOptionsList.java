/*
 * A scrollable options list whose rows are grouped under collapsible section headers. Sections and
 * rows are appended as list entries in the order they are added, and a row added with a parent is
 * also registered through addChild, which sets its visibility from that parent's expanded and
 * visible state. Hidden entries report zero height and render, click and expose nothing, so
 * collapsing a section makes its rows vanish without removing any entries. Each row places a
 * clamped label at its indent and a fixed-width option button and reset button against the right
 * edge, recomputed on every render.
 */
package com.selrania.disablefog.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.layouts.HeaderAndFooterLayout;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

public class CustomOptionsList extends OptionsList {

    private static final float ROW_WIDTH_FRACTION = 0.9F;
    private static final int SCROLLBAR_GAP = 4;
    private static final int INDENT_STEP = 10; // per-level
    private static final int BUTTON_WIDTH = 100;
    private static final int RESET_WIDTH = 50;
    private static final int BUTTON_HEIGHT = 20;
    private static final int GAP = 2;

    public CustomOptionsList(Minecraft minecraft, int width, OptionsSubScreen parent) {
        super(minecraft, width, parent);
    }

    @Override
    public void clearEntries() {
        super.clearEntries();
    }

    /**
     * Adds a collapsed header indented by level times 10 pixels, so level 2 indents by 20. The
     * header is not attached to any parent, so a nested section must be passed to its parent's
     * addChild by the caller or it stays visible whatever the parent's state.
     */
    public CollapsibleSection addSection(Component title, int level) {
        CollapsibleSection section = new CollapsibleSection(this, title, level * INDENT_STEP);
        this.addEntry(section);
        return section;
    }

    /**
     * The row is registered with its parent before it is added to the list, so it starts shown or
     * hidden according to the parent's state. Display order follows the order of add calls, not
     * parent links, so a row appears under its section only if it is added after that section.
     */
    public void addRow(
            CollapsibleItem parent,
            Component labelText,
            Component tooltipText,
            AbstractWidget rightButton,
            AbstractWidget resetButton,
            int level
    ) {
        int indent = level * INDENT_STEP;
        CollapsibleRow row = createRow(labelText, tooltipText, rightButton, resetButton, indent);
        parent.addChild(row);
        this.addEntry(row);
    }

    /**
     * Root rows have no parent and no indent and are shown explicitly, because rows start hidden
     * and no section will ever toggle them.
     */
    public void addRootRow(
            Component labelText,
            Component tooltipText,
            AbstractWidget rightButton,
            AbstractWidget resetButton
    ) {
        CollapsibleRow row = createRow(labelText, tooltipText, rightButton, resetButton, 0);
        row.setVisible(true);
        this.addEntry(row);
    }

    private CollapsibleRow createRow(
            Component labelText,
            Component tooltipText,
            AbstractWidget rightButton,
            AbstractWidget resetButton,
            int indent
    ) {
        // The label is as wide as its text, capped by the room left of the buttons; its height of
        // 20 matches BUTTON_HEIGHT.
        StringWidget labelWidget = new StringWidget(0, 0, clampedLabelWidth(labelText, indent), 20, labelText, this.minecraft.font);
        labelWidget.setTooltip(Tooltip.create(tooltipText));
        // The buttons passed in are resized in place to the fixed widths the row layout assumes.
        rightButton.setWidth(BUTTON_WIDTH);
        rightButton.setHeight(BUTTON_HEIGHT);
        resetButton.setWidth(RESET_WIDTH);
        resetButton.setHeight(BUTTON_HEIGHT);

        return new CollapsibleRow(this, labelWidget, rightButton, resetButton, indent);
    }

    /**
     * Rows span 90% of the list width, truncated: a 427-pixel list gives (int) 384.3 = 384.
     */
    public int getRowWidth() {
        return (int) (this.width * ROW_WIDTH_FRACTION);
    }

    public int rowLeft() {
        return this.getRowLeft();
    }

    public int rowRight() {
        return this.scrollBarX() - SCROLLBAR_GAP;
    }

    private int labelWidth(int indent) {
        return this.rowRight() - BUTTON_WIDTH - RESET_WIDTH - GAP - this.rowLeft() - indent;
    }

    /**
     * Uses the text's own width unless it exceeds the free space. For example, with rowLeft 20,
     * rowRight 380 and indent 10, the space is 380 - 100 - 50 - 2 - 20 - 10 = 198, so a 250-pixel
     * label gets 198.
     */
    private int clampedLabelWidth(Component labelText, int indent) {
        return Math.min(this.minecraft.font.width(labelText), this.labelWidth(indent));
    }

    @Override
    public void updateSize(int width, HeaderAndFooterLayout layout) {
        super.updateSize(width, layout);
        // Re-applying the current scroll amount after a resize makes the list clamp it to the new
        // content bounds.
        this.setScrollAmount(this.scrollAmount());
    }

    // =========================================================================
    // SECTION WIDGET
    // =========================================================================
    public class CollapsibleSection extends AbstractEntry implements CollapsibleItem {

        private final CustomOptionsList list;
        private final ArrowHeaderWidget widget;
        /**
         * Items whose visibility follows this section; a child section passes the rule on to its
         * own children.
         */
        private final List<CollapsibleItem> children = new ArrayList<>();

        private boolean visible = true;
        /**
         * Starts collapsed, matching the header built with initiallyExpanded false.
         */
        private boolean expanded = false;

        private final int indent;

        public CollapsibleSection(CustomOptionsList list, Component title, int indent) {
            this.list = list;
            this.indent = indent;
            // Position and width are set on each render in extractContent before drawing, so the
            // zeros here never show.
            this.widget = new ArrowHeaderWidget(0, 0, 0, title, Minecraft.getInstance().font, false);
        }

        @Override
        public void addChild(CollapsibleItem child) {
            children.add(child);
            // A child is shown only if this section is both expanded and itself visible.
            child.setVisible(expanded && visible);
        }

        /**
         * Flips the state, updates the arrow and re-applies visibility to the direct children. A
         * child section cascades this to its own children, so rows of a collapsed subsection stay
         * hidden when the outer section expands.
         */
        public void toggle() {
            expanded = !expanded;
            widget.setExpanded(expanded);

            for (CollapsibleItem child : children) {
                child.setVisible(expanded && visible);
            }

            // Shown entries change the content height, so the scroll amount is re-clamped to the
            // new bounds.
            CustomOptionsList.this.setScrollAmount(CustomOptionsList.this.scrollAmount());
        }

        public boolean isExpanded() { return expanded; }

        @Override
        public void setVisible(boolean visible) {
            // Hiding a section hides its whole subtree but keeps its expanded flag, so showing it
            // again restores the children that were open.
            this.visible = visible;
            this.widget.visible = visible;

            for (CollapsibleItem child : children) {
                child.setVisible(visible && expanded);
            }

            CustomOptionsList.this.setScrollAmount(CustomOptionsList.this.scrollAmount());
        }

        @Override
        public boolean isVisible() { return visible; }

        @Override
        public int getHeight() {
            // Hidden entries take no vertical space, which is how collapsing removes them from the
            // layout; 25 matches the header widget height.
            return this.visible ? 25 : 0;
        }

        @Override
        public void extractContent(GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean hovering, float partialTick) {
            if (!visible) return;

            // Layout is recomputed every frame so it follows resizes; with rowLeft 30 and indent
            // 20 the header starts at x 50 and is 20 pixels narrower than the row.
            this.widget.setPosition(list.rowLeft() + indent, this.getY());
            this.widget.setWidth(list.getRowWidth() - indent);
            this.widget.extractRenderState(graphics, mouseX, mouseY, partialTick);
        }

        @Override
        public boolean mouseClicked(MouseButtonEvent event, boolean leftButton) {
            // Any click on a visible header toggles it, whichever button is pressed and wherever
            // in the entry the click lands.
            if (!visible) return false;

            toggle();
            AbstractWidget.playButtonClickSound(Minecraft.getInstance().getSoundManager());
            return true;
        }

        @Override
        public List<? extends GuiEventListener> children() {
            // Hidden entries expose no children, so focus and narration skip them.
            if (!visible) return List.of();
            return List.of(widget);
        }

        @Override
        public List<? extends NarratableEntry> narratables() {
            if (!visible) return List.of();
            return List.of(widget);
        }

        @Override
        public boolean keyPressed(KeyEvent keyEvent) {
            // Key code 257 (Enter) toggles the section and consumes the event; other keys use the
            // default handling.
            if (keyEvent.key() == 257) {
                this.toggle();
                return true;
            }
            return super.keyPressed(keyEvent);
        }
    }

    // =========================================================================
    // ROW WIDGET — Option row (can be at any level)
    // =========================================================================
    public class CollapsibleRow extends AbstractEntry implements CollapsibleItem {

        private final CustomOptionsList list;
        private final @Nullable AbstractWidget left;
        private final @Nullable AbstractWidget right;
        private final @Nullable AbstractWidget reset;

        /**
         * Rows start hidden; addChild on a parent section or addRootRow sets their real state.
         */
        private boolean visible = false;
        private final int indent;

        public CollapsibleRow(CustomOptionsList list,
                              @Nullable AbstractWidget left,
                              @Nullable AbstractWidget right,
                              @Nullable AbstractWidget reset,
                              int indent) {
            this.list = list;
            this.left = left;
            this.right = right;
            this.reset = reset;
            this.indent = indent;
        }

        @Override
        public void addChild(CollapsibleItem child) {
            // Rows are leaves; nesting is only possible through sections.
            throw new UnsupportedOperationException("CollapsibleRow cannot have children");
        }

        @Override
        public void setVisible(boolean visible) {
            // Only the flag changes here; when a section changes its rows, it re-clamps the scroll
            // itself after updating all of them.
            this.visible = visible;
        }

        @Override
        public boolean isVisible() { return visible; }

        @Override
        public int getHeight() {
            return this.visible ? 25 : 0;
        }

        @Override
        public void extractContent(GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean hovering, float partialTick) {
            if (!visible) return;

            // The label width is re-clamped every frame because rowRight depends on the current
            // scrollbar position.
            if (this.left != null) {
                this.left.setWidth(list.clampedLabelWidth(this.left.getMessage(), indent));
                this.left.setPosition(list.rowLeft() + indent, this.getContentY());
                this.left.extractRenderState(graphics, mouseX, mouseY, partialTick);
            }

            if (this.right != null) {
                this.right.setWidth(BUTTON_WIDTH);
                // The option button sits left of the reset button with a 2-pixel gap: with
                // rowRight 380 it spans 228 to 328, and the reset button spans 330 to 380.
                this.right.setPosition(list.rowRight() - BUTTON_WIDTH - RESET_WIDTH - GAP, this.getContentY());
                this.right.extractRenderState(graphics, mouseX, mouseY, partialTick);
            }

            if (this.reset != null) {
                this.reset.setWidth(RESET_WIDTH);
                this.reset.setPosition(list.rowRight() - RESET_WIDTH, this.getContentY());
                this.reset.extractRenderState(graphics, mouseX, mouseY, partialTick);
            }
        }

        @Override
        public boolean mouseClicked(MouseButtonEvent event, boolean leftButton) {
            if (!visible) return false;
            // Widgets are tried in the order label, option, reset, and the first one that handles
            // the click stops the rest.
            if (this.left != null && this.left.mouseClicked(event, leftButton)) return true;
            if (this.right != null && this.right.mouseClicked(event, leftButton)) return true;
            if (this.reset != null && this.reset.mouseClicked(event, leftButton)) return true;
            return false;
        }

        @Override
        public List<? extends GuiEventListener> children() {
            if (!visible) return List.of();
            // Only the non-null widgets are listed, in the same left-to-right order used for
            // clicks.
            List<AbstractWidget> list = new ArrayList<>();
            if (this.left != null) list.add(this.left);
            if (this.right != null) list.add(this.right);
            if (this.reset != null) list.add(this.reset);
            return list;
        }

        @Override
        public List<? extends NarratableEntry> narratables() {
            if (!visible) return List.of();
            List<AbstractWidget> list = new ArrayList<>();
            if (this.left != null) list.add(this.left);
            if (this.right != null) list.add(this.right);
            if (this.reset != null) list.add(this.reset);
            return list;
        }
    }

    // =========================================================================
    // HIERARCHY INTERFACE
    // =========================================================================
    public interface CollapsibleItem {
        /**
         * Sections and rows share this contract, so a section can hold either kind as a child; a
         * section passes the value on to its own children.
         */
        void setVisible(boolean visible);
        boolean isVisible();
        /**
         * Rows throw UnsupportedOperationException; sections store the child and set its
         * visibility immediately.
         */
        void addChild(CollapsibleItem child);
    }
}
