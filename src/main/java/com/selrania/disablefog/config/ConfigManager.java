/*
 * Holds the single in-memory ModConfig for one file and moves it to and from disk through a
 * ConfigSerializer. Call load before get or save, because config stays null until then.
 */
package com.selrania.disablefog.config;

import com.selrania.disablefog.DisableFogMod;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ConfigManager {

    private final Path file;
    private final ConfigSerializer serializer;
    private ModConfig config;

    public ConfigManager(Path file, ConfigSerializer serializer) {
        this.file = file;
        this.serializer = serializer;
    }

    public void load() {
        if (Files.exists(file)) {
            try {
                config = serializer.load(file);
            } catch (IOException e) {
                // Defaults are used without saving, so an unreadable file on disk is left as it
                // was.
                config = new ModConfig();
            }
        } else {
            config = new ModConfig();
            // A missing file is created at once with the default values.
            save();
        }
    }

    public void save() {
        try {
            Files.createDirectories(file.getParent());
            serializer.save(config, file);
        } catch (IOException e) {
            DisableFogMod.LOGGER.error("Could not save {}", file, e);
        }
    }

    public ModConfig get() {
        return config;
    }
}
