// Stand-in for Minecraft's CycleButton: a click moves to the next value and calls back.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractWidget {
    private final Component label;
    private final Builder<T> builder;
    private final OnValueChange<T> onValueChange;
    private T value;

    private CycleButton(int x, int y, int width, int height, Component label, Builder<T> builder, T value, OnValueChange<T> onValueChange) {
        super(x, y, width, height, label);
        this.label = label;
        this.builder = builder;
        this.onValueChange = onValueChange;
        setValue(value);
    }

    public static <T> Builder<T> builder(Function<T, Component> valueStringifier, Supplier<T> initialValue) {
        return new Builder<>(valueStringifier, initialValue);
    }

    public static Builder<Boolean> booleanBuilder(Component on, Component off, boolean initialValue) {
        return new Builder<Boolean>(value -> value ? on : off, () -> initialValue).withValues(List.of(true, false));
    }

    public T getValue() { return value; }

    public void setValue(T value) {
        this.value = value;
        Component text = builder.valueStringifier.apply(value);
        setMessage(builder.onlyValue ? text : label.copy().append(Component.literal(": ")).append(text));
        if (builder.tooltip != null) setTooltip(builder.tooltip.apply(value));
    }

    @Override
    public void onClick(MouseButtonEvent event, boolean doubleClick) {
        List<T> values = builder.values;
        // Minecraft cycles backwards while Shift is held and also cycles on mouse scroll, while
        // this stub always moves forward one step and wraps to the first value after the last.
        setValue(values.get((values.indexOf(value) + 1) % values.size()));
        onValueChange.onValueChange(this, value);
    }

    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    public static class Builder<T> {
        private final Function<T, Component> valueStringifier;
        private final Supplier<T> initialValue;
        private List<T> values = List.of();
        private boolean onlyValue;
        private Function<T, Tooltip> tooltip;

        Builder(Function<T, Component> valueStringifier, Supplier<T> initialValue) {
            this.valueStringifier = valueStringifier;
            this.initialValue = initialValue;
        }

        public Builder<T> withValues(List<T> values) {
            this.values = values;
            return this;
        }

        public Builder<T> displayOnlyValue() {
            this.onlyValue = true;
            return this;
        }

        public Builder<T> withTooltip(Function<T, Tooltip> tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public CycleButton<T> create(int x, int y, int width, int height, Component label, OnValueChange<T> onValueChange) {
            return new CycleButton<>(x, y, width, height, label, this, initialValue.get(), onValueChange);
        }
    }
}
