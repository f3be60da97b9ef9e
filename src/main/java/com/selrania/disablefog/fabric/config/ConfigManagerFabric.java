/*
 * Loads the fog settings once into a static field that every manager instance shares. It first
 * tries a file-backed AutoConfig holder and falls back to built-in defaults when that fails. init
 * must run before getConfig or createConfigScreen, since both read the static field and see null
 * until then.
 */
package com.selrania.disablefog.fabric.config;

import com.selrania.disablefog.DisableFogMod;
import com.selrania.disablefog.config.FogConfigDefault;
import com.selrania.disablefog.config.IConfigManager;
import com.selrania.disablefog.config.IFogConfig;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.minecraft.class_437;

import org.apache.logging.log4j.Logger;

public class ConfigManagerFabric implements IConfigManager {
    private static IFogConfig config;
    private static Logger logger;

    public static void init() {
        logger = DisableFogMod.LOGGER;
        // Later calls to init keep the loaded object, so registering with AutoConfig happens at
        // most once per run.
        if (config == null) {
            try {
                ConfigHolder<FogConfig> holder = AutoConfig.register(FogConfig.class, GsonConfigSerializer::new);
                config = holder.getConfig();
                logger.info("Loaded config from file.");
            } catch (NoClassDefFoundError | IllegalStateException e) {
                config = new FogConfigDefault();
                logger.info("Cloth Config not found, using default values.");
            }
        }
    }

    @Override
    public IFogConfig getConfig() {
        return config;
    }

    /**
     * Requires that init stored the AutoConfig-backed FogConfig, because the cast accepts no other
     * IFogConfig type.
     */
    public static class_437 createConfigScreen(class_437 parent) {
        return FogConfigScreen.create(parent, (FogConfig) config);
    }
}
