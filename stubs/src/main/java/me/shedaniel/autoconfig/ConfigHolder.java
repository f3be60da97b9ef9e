// Stand-in for AutoConfig's ConfigHolder: only the members this mod calls.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.serializer.ConfigSerializer;

/**
 * AutoConfig's ConfigHolder is an interface, while this stub is a final class that loads through
 * its serializer as soon as it is built.
 */
public final class ConfigHolder<T extends ConfigData> {
    private final ConfigSerializer<T> serializer;
    private T config;

    ConfigHolder(ConfigSerializer<T> serializer) {
        this.serializer = serializer;
        load();
    }

    public T getConfig() {
        return config;
    }

    public void load() {
        config = serializer.deserialize();
    }

    public void save() {
        serializer.serialize(config);
    }

    T createDefault() {
        return serializer.createDefault();
    }
}
