/*
 * Forge entry point that takes its ModContainer, runs the shared init first, then registers a
 * config-screen factory whose screens use the screen they were requested from as their parent.
 */
package com.selrania.disablefog.forge;

import com.selrania.disablefog.DisableFogMod;
import com.selrania.disablefog.gui.screens.ConfigurationScreen;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.common.Mod;

@Mod(DisableFogMod.MODID)
public final class ForgeDisableFogMod extends DisableFogMod {
    public ForgeDisableFogMod(ModContainer modContainer) {
        super.init();
        modContainer.registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> new ConfigurationScreen(parent)));
    }
}
