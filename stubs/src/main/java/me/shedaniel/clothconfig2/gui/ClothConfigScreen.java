// Stand-in for Cloth Config's built config screen: holds the entries and saves them on request.
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;
import net.minecraft.class_437;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class ClothConfigScreen extends class_437 {
    private final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    public ClothConfigScreen(Component title, Screen parent, List<ConfigCategory> categories, Runnable savingRunnable) {
        super(title);
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    // Every entry hands its value to its save consumer, then the saving runnable writes them out.
    public void save() {
        for (ConfigCategory category : categories) {
            for (BooleanListEntry entry : category.getEntries()) entry.save();
        }
        if (savingRunnable != null) savingRunnable.run();
    }
}
