package com.selrania.disablefog.config;

import com.selrania.disablefog.services.PlatformRuntimeInformation;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * Reads and writes the {@code disablefog-early.properties} file in the config directory,
 * kept separate from the main JSON config.
 */
public final class EarlyConfig {

    private static final String FILE_NAME = "disablefog-early.properties";
    private static final String KEY_IRIS_MIXINS = "enableIrisMixins";

    /**
     * Resolved on every call against the platform's config directory.
     */
    private static Path getFile() {
        return PlatformRuntimeInformation.getInstance().getConfigDir().resolve(FILE_NAME);
    }

    /**
     * Returns whether Iris mixins should be enabled.
     * Defaults to {@code true} when the file does not exist or cannot be read.
     */
    public static boolean readEnableIrisMixins() {
        Path file = getFile();
        Properties props = new Properties();
        if (Files.exists(file)) {
            try (BufferedReader reader = Files.newBufferedReader(file)) {
                // A missing key reads as true. Any value other than "true" (case-insensitive)
                // reads as false.
                props.load(reader);
                return Boolean.parseBoolean(props.getProperty(KEY_IRIS_MIXINS, "true"));
            } catch (IOException ignored) {
                return true;
            }
        }
        // File doesn't exist yet — write the default so users can find and edit it.
        write(true);
        return true;
    }

    /**
     * Replaces the whole file with just this one key. Write failures are ignored.
     */
    public static void write(boolean enableIrisMixins) {
        try {
            Path file = getFile();
            Files.createDirectories(file.getParent());
            Properties props = new Properties();
            props.setProperty(KEY_IRIS_MIXINS, String.valueOf(enableIrisMixins));
            try (BufferedWriter writer = Files.newBufferedWriter(file)) {
                props.store(writer, "Disable Fog early config — changes require restart");
            }
        } catch (IOException ignored) {
        }
    }
}
