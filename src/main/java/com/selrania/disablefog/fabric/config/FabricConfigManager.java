/*
 * Picks the fog settings object once, when the manager is constructed. If Cloth Config is
 * detected, it is a file-backed FabricFogConfig registered with AutoConfig. Otherwise it is a
 * FogConfigDefault. Every getConfig caller gets that same object.
 */
package com.selrania.disablefog.fabric.config;

import com.selrania.disablefog.DisableFogMod;
import com.selrania.disablefog.config.FogConfigDefault;
import com.selrania.disablefog.config.IConfigManager;
import com.selrania.disablefog.config.IFogConfig;
import com.selrania.disablefog.utils.ModDetection;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import org.apache.logging.log4j.Logger;

public class FabricConfigManager implements IConfigManager {
    private final IFogConfig config;
    private static final Logger LOGGER = DisableFogMod.LOGGER;

    public FabricConfigManager() {
        // AutoConfig ships with Cloth Config, so it is only touched when the flag reports that mod
        // as present.
        if (ModDetection.CLOTH_CONFIG) {
            ConfigHolder<FabricFogConfig> configHolder =
                    AutoConfig.register(FabricFogConfig.class, GsonConfigSerializer::new);
            this.config = configHolder.getConfig();
            LOGGER.debug("Loaded config from file.");
        } else {
            // Nothing is read from a file on this path.
            this.config = new FogConfigDefault();
            LOGGER.debug("Cloth Config not found, using default values.");
        }
    }

    @Override
    public IFogConfig getConfig() {
        return config;
    }
}
