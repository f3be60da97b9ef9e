/*
 * Builds the client fog config once and exposes it through IConfigManager. Both fields are static,
 * so every instance shares one config. init must run before getConfig, which returns null until
 * then.
 */
package com.selrania.disablefog.neoforge.config;

import com.selrania.disablefog.DisableFog;
import com.selrania.disablefog.config.IConfigManager;
import com.selrania.disablefog.config.IFogConfig;

import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.slf4j.Logger;

public class ConfigManagerNeoForge implements IConfigManager {
    private static IFogConfig config;
    private static Logger logger;

    public static void init(ModContainer modContainer) {
        logger = DisableFog.LOGGER;

        // The null check makes repeated init calls do nothing, so the spec and screen factory are
        // registered only once.
        if (config == null) {
            ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
            config = new FogConfig(builder);
            var spec = builder.build();

            modContainer.registerConfig(ModConfig.Type.CLIENT, spec);
            // Every section screen gets the translated disablefog title; the title argument the
            // factory receives is ignored.
            modContainer.registerExtensionPoint(IConfigScreenFactory.class,
                    (mc, screen) -> new ConfigurationScreen(modContainer, screen, (parent, type, modConfig, title) -> new ConfigurationScreen.ConfigurationSectionScreen(parent, type, modConfig, Component.translatable("config.disablefog.title"))));

            logger.info("Loaded config from file.");
        }
    }

    @Override
    public IFogConfig getConfig() {
        // Returns the shared static instance, the same object whichever ConfigManagerNeoForge is
        // asked.
        return config;
    }
}
