/*
 * Boots the Fabric entry point end to end in a single test. Initialization writes the default
 * config and registers the two key mappings in a fixed order. A pressed toggle key takes effect on
 * the next end-of-tick event and is saved. The Mod Menu factory returns a ConfigurationScreen that
 * goes back to its parent when closed.
 */
package com.selrania.disablefog.fabric;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrania.disablefog.fabric.integration.ModMenuIntegration;
import com.selrania.disablefog.gui.screens.ConfigurationScreen;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_437;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FabricStartIT {
    @Test
    void startsRegistersTogglesAndOpensConfig(@TempDir Path dir) throws Exception {
        Minecraft mc = Minecraft.getInstance();
        // Points the loader at the temporary directory with no other mods before init reads them.
        FabricLoader.getInstance().set(dir, List.of());
        new FabricDisableFogMod().onInitializeClient();

        JsonObject json = read(dir);
        assertTrue(json.get("enabled").getAsBoolean());
        assertEquals("DISABLED", json.getAsJsonObject("global").get("terrain").getAsString());
        assertEquals(0, json.getAsJsonObject("dimensions").size());
        assertEquals(List.of("key.disablefog.open_config", "key.disablefog.toggle_mod"),
                mc.options.keyMappings.stream().map(KeyMapping::getName).toList());

        // Index 1 is the toggle key, given the order asserted above; the press is handled only
        // when the tick event fires.
        mc.options.keyMappings.get(1).click();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(mc);
        assertFalse(read(dir).get("enabled").getAsBoolean());

        Screen modList = new class_437(Component.literal("Mods"));
        mc.setScreen(modList);
        // The mod list screen is passed in as the parent, and onClose must bring it back.
        Screen screen = new ModMenuIntegration().getModConfigScreenFactory().create(modList);
        assertInstanceOf(ConfigurationScreen.class, screen);
        mc.setScreen(screen);
        screen.onClose();
        assertSame(modList, mc.gui.screen());
    }

    private static JsonObject read(Path dir) throws Exception {
        return JsonParser.parseString(Files.readString(dir.resolve("disablefog.json"))).getAsJsonObject();
    }
}
