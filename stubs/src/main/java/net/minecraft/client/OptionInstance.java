// Stand-in for Minecraft's OptionInstance: a value with a caption, shown by the widget it creates.
package net.minecraft.client;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;

public class OptionInstance<T> {
    private final String captionKey;
    private final TooltipSupplier<T> tooltip;
    private final CaptionBasedToString<T> toString;
    private final T value;

    /**
     * The value set, codec and update callback are ignored here, while Minecraft's option checks
     * and stores changed values through them, so here the value stays the initial one.
     */
    public OptionInstance(String captionKey, TooltipSupplier<T> tooltip, CaptionBasedToString<T> toString,
                          ValueSet<T> values, Object codec, T initialValue, Consumer<T> onValueUpdate) {
        this.captionKey = captionKey;
        this.tooltip = tooltip;
        this.toString = toString;
        this.value = initialValue;
    }

    public static <T> TooltipSupplier<T> cachedConstantTooltip(Component text) {
        Tooltip tooltip = Tooltip.create(text);
        return value -> tooltip;
    }

    public AbstractWidget createButton(Options options) {
        Widget widget = new Widget(this, toString.toString(Component.translatable(captionKey), value));
        widget.setTooltip(tooltip.apply(value));
        return widget;
    }

    public interface TooltipSupplier<T> {
        Tooltip apply(T value);
    }

    public interface CaptionBasedToString<T> {
        Component toString(Component caption, T value);
    }

    public interface ValueSet<T> {
    }

    public record IntRange(int minInclusive, int maxInclusive) implements ValueSet<Integer> {
    }

    public static class Widget extends AbstractWidget {
        private final OptionInstance<?> option;

        Widget(OptionInstance<?> option, Component message) {
            super(0, 0, 150, 20, message);
            this.option = option;
        }

        public OptionInstance<?> option() { return option; }
    }
}
