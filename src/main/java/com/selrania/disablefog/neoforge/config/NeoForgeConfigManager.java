/*
 * Builds the mod's client-side NeoForge config once and hands it out through IConfigManager. The
 * first constructor call defines the fog entries on a spec builder, registers the built spec as a
 * CLIENT config and registers a config screen factory; later calls change nothing, and every
 * instance returns the same shared config.
 */
package com.selrania.disablefog.neoforge.config;

import com.selrania.disablefog.DisableFogMod;
import com.selrania.disablefog.config.IConfigManager;
import com.selrania.disablefog.config.IFogConfig;

import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.logging.log4j.Logger;

public class NeoForgeConfigManager implements IConfigManager {
    /**
     * Static, so it is shared by every instance; it stays null until the first constructor call,
     * and getConfig returns null before that.
     */
    private static IFogConfig config;

    private static final Logger LOGGER = DisableFogMod.LOGGER;

    /**
     * Constructor for the NeoForge configuration manager.
     * 
     * @param modContainer The NeoForge mod container
     * 
     */
    public NeoForgeConfigManager(ModContainer modContainer) {
        // The guard makes registration happen at most once, even if the manager is constructed
        // again.
        if (config == null) {
            ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
            // NeoForgeFogConfig defines its entries on the builder in its constructor, so it must
            // be created before builder.build() or the registered spec would have no entries.
            config = new NeoForgeFogConfig(builder);

            modContainer.registerConfig(ModConfig.Type.CLIENT, builder.build());
            // Each section screen opened from the config screen gets the config.disablefog.title
            // translation as its title, not the title it is passed.
            modContainer.registerExtensionPoint(IConfigScreenFactory.class, (mc, screen) -> new ConfigurationScreen(modContainer, screen,
                    (parent, type, modConfig, title) -> new ConfigurationScreen.ConfigurationSectionScreen(parent, type, modConfig, Component.translatable("config.disablefog.title"))
            ));

            LOGGER.debug("Loaded config from file.");
        }
    }

    @Override
    public IFogConfig getConfig() {
        return config;
    }
}
