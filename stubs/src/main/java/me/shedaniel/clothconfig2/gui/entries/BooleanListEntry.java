// Stand-in for Cloth Config's BooleanListEntry: the toggle the builder makes, saved on request.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;

public final class BooleanListEntry {
    private final Consumer<Boolean> saveConsumer;
    private final boolean value;

    public BooleanListEntry(boolean value, Consumer<Boolean> saveConsumer) {
        this.value = value;
        this.saveConsumer = saveConsumer;
    }

    // Hands the value to the save consumer, if one was given.
    public void save() {
        if (saveConsumer != null) saveConsumer.accept(value);
    }
}
