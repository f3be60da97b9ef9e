/*
 * Builds the Cloth Config settings screen: one general category holding eight on/off toggles, each
 * showing the current value of one FabricFogConfig field. When the user saves, Cloth Config runs
 * every toggle's save consumer, which writes the new value into its field. It then runs the saving
 * runnable, which asks AutoConfig's holder to write its config to the file.
 */
package com.selrania.disablefog.fabric.config;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class FogConfigScreenFactory {

    /**
     * The config passed in must be the instance AutoConfig registered, because saving writes the
     * holder's own object, not this argument; edits made to any other instance would never reach
     * the file.
     */
    public static Screen create(Screen parent, FabricFogConfig config) {
        // The holder is looked up again at save time, so AutoConfig.register must already have
        // run, as FabricConfigManager does when Cloth Config is present.
        ConfigBuilder builder = ConfigBuilder.create()
                // Линк на экран для возврата
                .setParentScreen(parent)
                // Заголовок экрана
                .setTitle(Component.translatable("config.disablefog.title"))
                // Что делать при сохранении (записать конфиг в файл)
                .setSavingRunnable(() -> AutoConfig.getConfigHolder(FabricFogConfig.class).save());

        // Создаем категорию
        ConfigCategory general = builder.getOrCreateCategory(Component.translatable("config.disablefog.category.general"));
        // Each toggle below follows the same pattern: an initial value from the field, a reset
        // default, a tooltip key formed by adding ".tooltip" to its label key, and a consumer
        // writing back to that field.
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // 1. Мастер-переключатель
        general.addEntry(entryBuilder.startBooleanToggle(Component.translatable("config.disablefog.enabled"), config.enabled)
                .setDefaultValue(true)
                .setTooltip(Component.translatable("config.disablefog.enabled.tooltip"))
                .setSaveConsumer(newValue -> config.enabled = newValue)
                .build());

        // 2. Переключатель для Terrain (Рельефный туман)
        general.addEntry(entryBuilder.startBooleanToggle(Component.translatable("config.disablefog.terrain"), config.terrain)
                .setDefaultValue(false)
                .setTooltip(Component.translatable("config.disablefog.terrain.tooltip"))
                .setSaveConsumer(newValue -> config.terrain = newValue)
                .build());

        // Reset defaults are written here by hand, not read from FogConfigDefault, so terrain and
        // atmospheric reset to false and the rest to true regardless of what that class returns.
        general.addEntry(entryBuilder.startBooleanToggle(Component.translatable("config.disablefog.atmospheric"), config.atmospheric)
                .setDefaultValue(false)
                .setTooltip(Component.translatable("config.disablefog.atmospheric.tooltip"))
                .setSaveConsumer(newValue -> config.atmospheric = newValue)
                .build());

        general.addEntry(entryBuilder.startBooleanToggle(Component.translatable("config.disablefog.water"), config.water)
                .setDefaultValue(true)
                .setTooltip(Component.translatable("config.disablefog.water.tooltip"))
                .setSaveConsumer(newValue -> config.water = newValue)
                .build());

        general.addEntry(entryBuilder.startBooleanToggle(Component.translatable("config.disablefog.lava"), config.lava)
                .setDefaultValue(true)
                .setTooltip(Component.translatable("config.disablefog.lava.tooltip"))
                .setSaveConsumer(newValue -> config.lava = newValue)
                .build());

        general.addEntry(entryBuilder.startBooleanToggle(Component.translatable("config.disablefog.powder_snow"), config.powderSnow)
                .setDefaultValue(true)
                .setTooltip(Component.translatable("config.disablefog.powder_snow.tooltip"))
                .setSaveConsumer(newValue -> config.powderSnow = newValue)
                .build());

        general.addEntry(entryBuilder.startBooleanToggle(Component.translatable("config.disablefog.blindness"), config.blindness)
                .setDefaultValue(true)
                .setTooltip(Component.translatable("config.disablefog.blindness.tooltip"))
                .setSaveConsumer(newValue -> config.blindness = newValue)
                .build());

        general.addEntry(entryBuilder.startBooleanToggle(Component.translatable("config.disablefog.darkness"), config.darkness)
                .setDefaultValue(true)
                .setTooltip(Component.translatable("config.disablefog.darkness.tooltip"))
                .setSaveConsumer(newValue -> config.darkness = newValue)
                .build());

        // Each call builds a new screen whose toggles read the fields as they are at that moment.
        return builder.build();
    }
}
