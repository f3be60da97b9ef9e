// Stand-in for AutoConfig's GsonConfigSerializer: only the members this mod calls.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import net.fabricmc.loader.api.FabricLoader;

public class GsonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final Class<T> configClass;
    private final Path file;

    public GsonConfigSerializer(Config definition, Class<T> configClass) {
        this.configClass = configClass;
        this.file = FabricLoader.getInstance().getConfigDir().resolve(definition.name() + ".json");
    }

    @Override
    public void serialize(T config) {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(config));
        } catch (IOException e) {
            // AutoConfig's serializer throws its checked SerializationException on a failed write
            // or read, while this stub throws UncheckedIOException instead.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public T deserialize() {
        if (Files.notExists(file)) return createDefault();
        try (Reader reader = Files.newBufferedReader(file)) {
            // Gson builds through the no-arg constructor, so keys absent from the file keep their defaults.
            T config = GSON.fromJson(reader, configClass);
            return config != null ? config : createDefault();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public T createDefault() {
        try {
            // AutoConfig makes the declared no-arg constructor accessible before calling it, while
            // this stub needs it to be accessible already and throws IllegalStateException
            // otherwise.
            return configClass.getDeclaredConstructor().newInstance();
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(configClass.getName() + " needs a public no-arg constructor", e);
        }
    }
}
