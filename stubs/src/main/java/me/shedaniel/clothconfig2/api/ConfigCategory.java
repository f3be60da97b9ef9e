// Stand-in for Cloth Config's ConfigCategory: only the members this mod calls.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;
import net.minecraft.network.chat.Component;

public final class ConfigCategory {
    private final List<BooleanListEntry> entries = new ArrayList<>();

    /**
     * The name is dropped here, while Cloth's category keeps it as its key.
     */
    ConfigCategory(Component name) {
    }

    public ConfigCategory addEntry(BooleanListEntry entry) {
        entries.add(entry);
        return this;
    }

    public List<BooleanListEntry> getEntries() {
        return Collections.unmodifiableList(entries);
    }
}
