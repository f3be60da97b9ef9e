/*
 * Drives the NeoForge entry class from start to config screen in one test. It builds the mod on a
 * container, fires key registration, and then checks the config file written into the temporary
 * directory. A click on the toggle key followed by a client tick must turn enabled to false on
 * disk. The config screen factory must return a ConfigurationScreen that, when closed, goes back
 * to the screen it was opened over. The steps depend on each other through the shared file, key
 * list and screen stack, so their order matters.
 */
package com.selrania.disablefog.neoforge;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrania.disablefog.gui.screens.ConfigurationScreen;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.class_437;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.fml.loading.LoadingModList;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NeoForgeStartIT {
    @Test
    void startsRegistersTogglesAndOpensConfig(@TempDir Path dir) throws Exception {
        Minecraft mc = Minecraft.getInstance();
        FMLPaths.CONFIGDIR.set(dir);
        LoadingModList.get().set(List.of());
        ModContainer container = new ModContainer("disablefog");
        new NeoForgeDisableFogMod(container);
        // No key mappings exist before the registration event is posted, so the two names checked
        // below come from that event.
        assertTrue(mc.options.keyMappings.isEmpty());
        container.getEventBus().post(new RegisterKeyMappingsEvent());

        JsonObject json = read(dir);
        assertTrue(json.get("enabled").getAsBoolean());
        assertEquals("DISABLED", json.getAsJsonObject("global").get("terrain").getAsString());
        assertEquals(0, json.getAsJsonObject("dimensions").size());
        assertEquals(List.of("key.disablefog.open_config", "key.disablefog.toggle_mod"),
                mc.options.keyMappings.stream().map(KeyMapping::getName).toList());

        // Index 1 is key.disablefog.toggle_mod, per the order asserted above; the file is read
        // again only after the tick event.
        mc.options.keyMappings.get(1).click();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        assertFalse(read(dir).get("enabled").getAsBoolean());

        Screen modList = new class_437(Component.literal("Mods"));
        mc.setScreen(modList);
        Screen screen = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mc, modList);
        assertInstanceOf(ConfigurationScreen.class, screen);
        mc.setScreen(screen);
        screen.onClose();
        assertSame(modList, mc.gui.screen());
    }

    /**
     * Parses disablefog.json afresh on each call, so every check sees what the mod last wrote.
     */
    private static JsonObject read(Path dir) throws Exception {
        return JsonParser.parseString(Files.readString(dir.resolve("disablefog.json"))).getAsJsonObject();
    }
}
