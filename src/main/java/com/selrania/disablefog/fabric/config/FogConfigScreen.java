/*
 * Builds a Cloth Config screen with one general category holding a toggle for each of the ten
 * FogConfig fields. Each toggle starts from the field's current value, and its save consumer
 * writes the edited value back into the passed FogConfig object. After those consumers run, the
 * saving runnable asks AutoConfig's holder to write the file. The passed config must therefore be
 * the same instance the holder keeps, or the file would receive the holder's unedited copy.
 * Cancelling runs no consumer, so the fields stay unchanged.
 */
package com.selrania.disablefog.fabric.config;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class FogConfigScreen {
    public static class_437 create(class_437 parent, FogConfig config) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43471("config.disablefog.title"))
                .setSavingRunnable(() -> AutoConfig.getConfigHolder(FogConfig.class).save());

        // Labels and tooltips are translation keys of the form config.disablefog.<setting>, with a
        // .tooltip suffix for each hover text.
        ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43471("config.disablefog.category.general"));
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // The value passed to setDefaultValue is what the reset button restores. For this toggle,
        // reset sets enabled back to true. These literals are kept apart from FogConfigDefault, so
        // changing one does not change the other.
        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("config.disablefog.enabled"), config.enabled)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43471("config.disablefog.enabled.tooltip"))
                .setSaveConsumer(v -> config.enabled = v).build());

        // Terrain, atmospheric and thick reset to false, while the other seven toggles reset to
        // true.
        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("config.disablefog.terrain"), config.terrain)
                .setDefaultValue(false)
                .setTooltip(class_2561.method_43471("config.disablefog.terrain.tooltip"))
                .setSaveConsumer(v -> config.terrain = v).build());

        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("config.disablefog.atmospheric"), config.atmospheric)
                .setDefaultValue(false)
                .setTooltip(class_2561.method_43471("config.disablefog.atmospheric.tooltip"))
                .setSaveConsumer(v -> config.atmospheric = v).build());

        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("config.disablefog.thick"), config.thick)
                .setDefaultValue(false)
                .setTooltip(class_2561.method_43471("config.disablefog.thick.tooltip"))
                .setSaveConsumer(v -> config.thick = v).build());

        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("config.disablefog.dimension_or_boss"), config.dimensionOrBoss)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43471("config.disablefog.dimension_or_boss.tooltip"))
                .setSaveConsumer(v -> config.dimensionOrBoss = v).build());

        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("config.disablefog.water"), config.water)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43471("config.disablefog.water.tooltip"))
                .setSaveConsumer(v -> config.water = v).build());

        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("config.disablefog.lava"), config.lava)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43471("config.disablefog.lava.tooltip"))
                .setSaveConsumer(v -> config.lava = v).build());

        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("config.disablefog.powder_snow"), config.powderSnow)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43471("config.disablefog.powder_snow.tooltip"))
                .setSaveConsumer(v -> config.powderSnow = v).build());

        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("config.disablefog.blindness"), config.blindness)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43471("config.disablefog.blindness.tooltip"))
                .setSaveConsumer(v -> config.blindness = v).build());

        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("config.disablefog.darkness"), config.darkness)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43471("config.disablefog.darkness.tooltip"))
                .setSaveConsumer(v -> config.darkness = v).build());

        // The returned screen has not saved anything yet; fields change only when the user saves.
        return builder.build();
    }
}
