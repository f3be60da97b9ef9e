// Stand-in for AutoConfig's AutoConfig entry point: only the members this mod calls.
package me.shedaniel.autoconfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.impl.builders.BooleanToggleBuilder;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    private AutoConfig() {
    }

    // Registers the class once and loads it through the serializer the factory makes.
    public static synchronized <T extends ConfigData> ConfigHolder<T> register(Class<T> configClass, ConfigSerializer.Factory<T> factory) {
        Config definition = configClass.getAnnotation(Config.class);
        if (definition == null) throw new IllegalArgumentException(configClass.getName() + " has no @Config");
        if (HOLDERS.containsKey(configClass)) throw new IllegalStateException(configClass.getName() + " is already registered");
        ConfigHolder<T> holder = new ConfigHolder<>(factory.create(definition, configClass));
        HOLDERS.put(configClass, holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
        ConfigHolder<T> holder = (ConfigHolder<T>) HOLDERS.get(configClass);
        if (holder == null) throw new IllegalStateException(configClass.getName() + " is not registered");
        return holder;
    }

    // One toggle per public boolean field, labelled config.<name>.<field>; saving writes the holder out.
    public static <T extends ConfigData> Supplier<Screen> getConfigScreen(Class<T> configClass, Screen parent) {
        ConfigHolder<T> holder = getConfigHolder(configClass);
        // Keys in this stub start with config.<name>.; AutoConfig itself uses
        // text.autoconfig.<name>.title and text.autoconfig.<name>.option.<field>.
        String prefix = "config." + configClass.getAnnotation(Config.class).name() + ".";
        return () -> {
            T config = holder.getConfig();
            T defaults = holder.createDefault();
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(Component.translatable(prefix + "title"))
                    .setSavingRunnable(holder::save);
            ConfigCategory category = builder.getOrCreateCategory(Component.translatable(prefix + "category.general"));
            ConfigEntryBuilder entries = builder.entryBuilder();
            for (Field field : configClass.getFields()) {
                int modifiers = field.getModifiers();
                // Fields of any other type are skipped here, while AutoConfig also builds entries
                // for numbers, strings, enums and nested objects.
                if (field.getType() != boolean.class || Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) continue;
                String key = prefix + field.getName();
                BooleanToggleBuilder toggle = entries.startBooleanToggle(Component.translatable(key), read(field, config))
                        .setDefaultValue(read(field, defaults))
                        .setSaveConsumer(value -> write(field, config, value));
                if (field.isAnnotationPresent(ConfigEntry.Gui.Tooltip.class)) {
                    toggle.setTooltip(Component.translatable(key + ".tooltip"));
                }
                category.addEntry(toggle.build());
            }
            return builder.build();
        };
    }

    private static boolean read(Field field, Object target) {
        try {
            return field.getBoolean(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object target, boolean value) {
        try {
            field.setBoolean(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
