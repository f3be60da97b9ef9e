// Stand-in for Cloth Config's BooleanToggleBuilder: only the members this mod calls. The default and
// the tooltip are only drawn by Cloth's screen, which nothing draws here.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;

import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;
import net.minecraft.network.chat.Component;

public final class BooleanToggleBuilder {
    private final boolean value;
    private Consumer<Boolean> saveConsumer;

    public BooleanToggleBuilder(Component name, boolean value) {
        this.value = value;
    }

    public BooleanToggleBuilder setDefaultValue(boolean defaultValue) {
        return this;
    }

    public BooleanToggleBuilder setTooltip(Component... tooltip) {
        return this;
    }

    public BooleanToggleBuilder setSaveConsumer(Consumer<Boolean> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public BooleanListEntry build() {
        return new BooleanListEntry(value, saveConsumer);
    }
}
