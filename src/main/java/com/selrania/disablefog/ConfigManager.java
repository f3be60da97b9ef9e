/*
 * Holds one shared fog settings object, chosen on the first initialize call. It is either the
 * FogConfig that AutoConfig registers and loads with a Gson serializer, or a fixed
 * DefaultFogConfig when Cloth Config classes are missing or registration throws. getConfig returns
 * null until initialize has run.
 */
package com.selrania.disablefog;

import com.selrania.disablefog.config.DefaultFogConfig;
import com.selrania.disablefog.config.FogConfig;
import com.selrania.disablefog.config.IFogConfig;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import org.slf4j.Logger;

public class ConfigManager {

    private static IFogConfig config;
    private static Logger logger;

    public static void initialize(Logger logger) {
        ConfigManager.logger = logger;
        // Later calls keep the first choice of config, though each call still replaces the stored
        // logger.
        if (config == null) {
            try {
                ConfigHolder<FogConfig> configHolder = AutoConfig.register(FogConfig.class, GsonConfigSerializer::new);
                config = configHolder.getConfig();
                logger.info("Loaded config from file.");
            } catch (NoClassDefFoundError | IllegalStateException e) {
                // The fallback's constants equal FogConfig's field initialisers.
                config = new DefaultFogConfig();
                logger.info("Cloth Config not found, using default values.");
            }
        }
    }

    public static IFogConfig getConfig() {
        return config;
    }
}
