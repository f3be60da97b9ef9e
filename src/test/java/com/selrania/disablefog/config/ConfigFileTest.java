/*
 * Checks ConfigManager with the JSON serializer against real files in a temporary directory. It
 * covers defaults for a missing, empty or unreadable file, a save-and-reload round trip, and which
 * entries the written JSON keeps. Every test builds its own manager through load, so no state is
 * shared between tests.
 */
package com.selrania.disablefog.config;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import java.nio.file.*;
import java.util.Set;
import net.minecraft.resources.Identifier;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigFileTest {
    private static final Identifier NETHER = Identifier.parse("minecraft:the_nether");

    @TempDir
    Path dir;

    private static ConfigManager load(Path file) {
        // Returns a manager that has already loaded, so get can be called straight away.
        ConfigManager manager = new ConfigManager(file, new JsonConfigSerializer());
        manager.load();
        return manager;
    }

    private static void assertDefaults(ModConfig config) {
        assertTrue(config.enabled);
        assertEquals(FogState.DISABLED, config.global.terrain);
        assertEquals(FogState.ENABLED, config.global.water);
        assertTrue(config.dimensions.isEmpty());
    }

    @Test
    void missingFileGetsDefaultsWritten() {
        // The path's parent directory does not exist yet, so writing the defaults must create it.
        Path file = dir.resolve("config/disablefog.json");
        assertDefaults(load(file).get());
        assertTrue(Files.isRegularFile(file));
        // A second load reads the file that was just written and must give the same defaults.
        assertDefaults(load(file).get());
    }

    @Test
    void savedValuesComeBackAndDefaultStatesAreLeftOut() throws Exception {
        Path file = dir.resolve("disablefog.json");
        ConfigManager manager = load(file);
        ModConfig config = manager.get();
        config.enabled = false;
        config.global.water = FogState.DISABLED;
        // DEFAULT is never written, as the JSON checks below show, so the loader must turn the
        // absent key back into DEFAULT.
        config.global.blindness = FogState.DEFAULT;
        DimensionConfig nether = new DimensionConfig();
        nether.enabled = false;
        nether.fog.lava = FogState.ENABLED;
        config.dimensions.put(NETHER, nether);
        manager.save();

        ModConfig loaded = load(file).get();
        assertFalse(loaded.enabled);
        assertEquals(FogState.DISABLED, loaded.global.water);
        assertEquals(FogState.DEFAULT, loaded.global.blindness);
        assertFalse(loaded.dimensions.get(NETHER).enabled);
        assertEquals(FogState.ENABLED, loaded.dimensions.get(NETHER).fog.lava);
        // A fog key that was never set in a dimension reads back as DEFAULT.
        assertEquals(FogState.DEFAULT, loaded.dimensions.get(NETHER).fog.water);

        JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        assertFalse(json.getAsJsonObject("global").has("blindness"));
        // In the nether's fog object, only the single non-DEFAULT entry is kept.
        assertEquals(Set.of("lava"), json.getAsJsonObject("dimensions").getAsJsonObject("minecraft:the_nether").getAsJsonObject("fog").keySet());
    }

    @Test
    void unparsableDimensionKeyIsDropped() throws Exception {
        // The key containing a space and "!" fails Identifier parsing and is dropped on its own,
        // while the valid key is kept.
        Path file = Files.writeString(dir.resolve("disablefog.json"), "{\"dimensions\": {\"Bad Key!\": {}, \"minecraft:the_end\": {}}}");
        assertEquals(Set.of(Identifier.parse("minecraft:the_end")), load(file).get().dimensions.keySet());
    }

    @Test
    void emptyFileGivesDefaults() throws Exception {
        // A zero-length file counts as having no settings rather than as an error.
        assertDefaults(load(Files.writeString(dir.resolve("disablefog.json"), "")).get());
    }

    @Test
    void unreadableFileLeavesDefaultsAndThePathUntouched() throws Exception {
        // A directory at the config path makes reading fail; defaults are used and the directory
        // is not replaced by a file.
        Path file = Files.createDirectory(dir.resolve("disablefog.json"));
        assertDefaults(load(file).get());
        assertTrue(Files.isDirectory(file));
    }
}
