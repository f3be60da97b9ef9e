/*
 * Runs the same end-to-end check as on Fabric, through Forge. The constructor runs init and
 * registers the config-screen extension, and the key mappings appear only once the registration
 * event is posted. The toggle acts on a client tick Post event, and the extension's factory builds
 * a ConfigurationScreen that returns to its parent. The test also shows that the runtime
 * information reads the loading mod list on each call.
 */
package com.selrania.disablefog.forge;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrania.disablefog.gui.screens.ConfigurationScreen;
import com.selrania.disablefog.services.PlatformRuntimeInformation;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.class_437;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.fml.loading.LoadingModList;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ForgeStartIT {
    @Test
    void startsRegistersTogglesAndOpensConfig(@TempDir Path dir) throws Exception {
        Minecraft mc = Minecraft.getInstance();
        // The config path and the loaded-mod list are both set before the constructor runs init.
        FMLPaths.CONFIGDIR.set(dir);
        LoadingModList.get().setLoadedModIds(List.of());
        ModContainer container = new ModContainer("disablefog");
        new ForgeDisableFogMod(container);
        // The constructor does not register keys; they wait for RegisterKeyMappingsEvent.
        assertTrue(mc.options.keyMappings.isEmpty());
        RegisterKeyMappingsEvent.BUS.post(new RegisterKeyMappingsEvent());

        JsonObject json = read(dir);
        assertTrue(json.get("enabled").getAsBoolean());
        assertEquals("DISABLED", json.getAsJsonObject("global").get("terrain").getAsString());
        assertEquals(0, json.getAsJsonObject("dimensions").size());
        assertEquals(List.of("key.disablefog.open_config", "key.disablefog.toggle_mod"),
                mc.options.keyMappings.stream().map(KeyMapping::getName).toList());

        // Index 1 is the toggle key; nothing happens until the client tick Post event is posted.
        mc.options.keyMappings.get(1).click();
        TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
        assertFalse(read(dir).get("enabled").getAsBoolean());

        Screen modList = new class_437(Component.literal("Mods"));
        mc.setScreen(modList);
        // This is the factory registered in ForgeDisableFogMod's constructor; its function takes
        // the game instance and the parent screen.
        Screen screen = container.getCustomExtension(ConfigScreenHandler.ConfigScreenFactory.class)
                .orElseThrow().screenFunction().apply(mc, modList);
        assertInstanceOf(ConfigurationScreen.class, screen);
        mc.setScreen(screen);
        screen.onClose();
        assertSame(modList, mc.gui.screen());

        assertFalse(PlatformRuntimeInformation.getInstance().isModInLoadingList("iris"));
        // Changing the list after startup changes the answer, so the result is not kept from an
        // earlier call.
        LoadingModList.get().setLoadedModIds(List.of("iris"));
        assertTrue(PlatformRuntimeInformation.getInstance().isModInLoadingList("iris"));
    }

    private static JsonObject read(Path dir) throws Exception {
        return JsonParser.parseString(Files.readString(dir.resolve("disablefog.json"))).getAsJsonObject();
    }
}
