/*
 * Client-only NeoForge entry point that stores the mod's event bus in a static field, then runs
 * the shared initialization and registers a configuration screen factory.
 */
package com.selrania.disablefog.neoforge;

import com.selrania.disablefog.DisableFogMod;
import com.selrania.disablefog.gui.screens.ConfigurationScreen;
import com.selrania.disablefog.neoforge.services.NeoForgeRegistries;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = "disablefog", dist = Dist.CLIENT)
public final class NeoForgeDisableFogMod extends DisableFogMod {
    public NeoForgeDisableFogMod(ModContainer modContainer) {
        // Set before super.init() runs, so the static bus is already in place during shared
        // initialization.
        NeoForgeRegistries.modBus = modContainer.getEventBus();
        super.init();
        // The factory ignores its first argument and passes only the current screen to
        // ConfigurationScreen.
        modContainer.registerExtensionPoint(IConfigScreenFactory.class,
                (mc, screen) -> new ConfigurationScreen(screen));
    }
}
