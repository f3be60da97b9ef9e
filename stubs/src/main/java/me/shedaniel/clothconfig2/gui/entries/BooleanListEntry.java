// Stand-in for Cloth Config's BooleanListEntry: the toggle the builder makes, with host-side access.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public final class BooleanListEntry {
    private final Component fieldName;
    private final Boolean defaultValue;
    private final List<Component> tooltip;
    private final Consumer<Boolean> saveConsumer;
    private boolean value;

    public BooleanListEntry(Component fieldName, boolean value, Boolean defaultValue, List<Component> tooltip, Consumer<Boolean> saveConsumer) {
        this.fieldName = fieldName;
        this.value = value;
        this.defaultValue = defaultValue;
        this.tooltip = tooltip;
        this.saveConsumer = saveConsumer;
    }

    public Component getFieldName() {
        return fieldName;
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    public Optional<Boolean> getDefaultValue() {
        return Optional.ofNullable(defaultValue);
    }

    public List<Component> getTooltip() {
        return tooltip;
    }

    // Hands the current value to the save consumer, if one was given.
    public void save() {
        if (saveConsumer != null) saveConsumer.accept(value);
    }
}
