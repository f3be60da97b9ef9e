/*
 * Holds the ten fog toggles as public boolean fields, which AutoConfig serializes under the name
 * given in the Config annotation, and exposes them through IFogConfig getters. Every construction
 * seeds all fields from FogConfigDefault. When Gson reads a file through the no-argument
 * constructor, any key absent from the file keeps that default.
 */
package com.selrania.disablefog.fabric.config;

import com.selrania.disablefog.config.FogConfigDefault;
import com.selrania.disablefog.config.IFogConfig;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

@Config(name = "disablefog")
public class FogConfig implements ConfigData, IFogConfig {

    /**
     * Fields stay public and mutable because the serializer reads and writes them directly, and
     * the config screen assigns them in its save consumers.
     */
    public boolean enabled;
    public boolean terrain;
    public boolean atmospheric;
    public boolean thick;
    public boolean dimensionOrBoss;
    public boolean water;
    public boolean lava;
    public boolean powderSnow;
    public boolean blindness;
    public boolean darkness;

    /**
     * AutoConfig and Gson build instances through this constructor, so a missing or partial file
     * falls back to FogConfigDefault values.
     */
    public FogConfig() {
        this(new FogConfigDefault());
    }

    /**
     * Copies each of the ten values from any IFogConfig, so the result matches the source at this
     * moment.
     */
    public FogConfig(IFogConfig defaults) {
        this.enabled = defaults.isEnabled();
        this.terrain = defaults.isTerrainEnabled();
        this.atmospheric = defaults.isAtmosphericEnabled();
        this.thick = defaults.isThickEnabled();
        this.dimensionOrBoss = defaults.isDimensionOrBossEnabled();
        this.water = defaults.isWaterEnabled();
        this.lava = defaults.isLavaEnabled();
        this.powderSnow = defaults.isPowderSnowEnabled();
        this.blindness = defaults.isBlindnessEnabled();
        this.darkness = defaults.isDarknessEnabled();
    }

    /**
     * Getters read the live fields, so edits saved from the screen reach every caller that holds
     * this object through IFogConfig.
     */
    @Override
    public boolean isEnabled() { return enabled; }
    @Override
    public boolean isLavaEnabled() { return lava; }
    @Override
    public boolean isPowderSnowEnabled() { return powderSnow; }
    @Override
    public boolean isBlindnessEnabled() { return blindness; }
    @Override
    public boolean isDarknessEnabled() { return darkness; }
    @Override
    public boolean isWaterEnabled() { return water; }
    @Override
    public boolean isThickEnabled() { return thick; }
    @Override
    public boolean isDimensionOrBossEnabled() { return dimensionOrBoss; }
    @Override
    public boolean isAtmosphericEnabled() { return atmospheric; }
    @Override
    public boolean isTerrainEnabled() { return terrain; }
}
