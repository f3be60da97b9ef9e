/*
 * Registers two key mappings in their own category and polls them at the end of every client tick.
 * One key opens the configuration screen, and the other flips the master enabled flag and saves
 * it. init must run after DisableFogMod.configManager is loaded, because tick reads and saves it.
 */
package com.selrania.disablefog;

import com.mojang.blaze3d.platform.InputConstants;
import com.selrania.disablefog.config.ModConfig;
import com.selrania.disablefog.gui.screens.ConfigurationScreen;
import com.selrania.disablefog.services.PlatformClientEvents;
import com.selrania.disablefog.services.PlatformRegistries;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public class KeybindManager {

    private static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
            Identifier.fromNamespaceAndPath(DisableFogMod.MODID, "general")
    );

    private static final KeyMapping OPEN_CONFIG_KEY = new KeyMapping(
            "key." + DisableFogMod.MODID + ".open_config",
            InputConstants.Type.KEYBOARD, 64, CATEGORY
    );

    private static final KeyMapping TOGGLE_MOD_KEY = new KeyMapping(
            "key." + DisableFogMod.MODID + ".toggle_mod",
            InputConstants.Type.KEYBOARD, 65, CATEGORY
    );

    public static void init() {
        PlatformRegistries.getInstance().registerKeyMapping(OPEN_CONFIG_KEY);
        PlatformRegistries.getInstance().registerKeyMapping(TOGGLE_MOD_KEY);
        PlatformClientEvents.getInstance().registerEndClientTick(KeybindManager::tick);
    }

    public static void tick() {
        Minecraft mc = Minecraft.getInstance();
        // The screen only opens when no screen is shown; a press seen while a screen is open is
        // consumed here and then falls through to the toggle check.
        if (OPEN_CONFIG_KEY.consumeClick() && mc.gui.screen() == null) {
            mc.gui.setScreen(new ConfigurationScreen(null));
        } else if (TOGGLE_MOD_KEY.consumeClick() && mc.gui.screen() == null) {
            ModConfig config = DisableFogMod.configManager.get();
            config.enabled = !config.enabled;
            // The flip is written to disk at once, and a failed write is only logged.
            DisableFogMod.configManager.save();
        }
    }
}
