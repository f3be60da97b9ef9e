/*
 * Holds the eight fog switches as public booleans that AutoConfig stores under the name
 * "disablefog", and answers the IFogConfig getters straight from those fields. The no-arg
 * constructor seeds every field from FogConfigDefault through the copying constructor, so a fresh
 * instance starts from the shared defaults before any file values are applied.
 */
package com.selrania.disablefog.fabric.config;

import com.selrania.disablefog.config.FogConfigDefault;
import com.selrania.disablefog.config.IFogConfig;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

@Config(name = "disablefog")
public class FabricFogConfig implements ConfigData, IFogConfig {
    /**
     * Public and mutable because the settings screen's save consumers assign these fields
     * directly.
     */
    public boolean enabled;
    public boolean terrain;
    public boolean atmospheric;
    public boolean water;
    public boolean lava;
    public boolean powderSnow;
    public boolean blindness;
    public boolean darkness;

    public FabricFogConfig() {
        this(new FogConfigDefault());
    }

    /**
     * Copies each value one to one, so adding a switch means adding a field, a line here and a
     * matching getter.
     */
    public FabricFogConfig(IFogConfig defaults) {
        this.enabled = defaults.isEnabled();
        this.terrain = defaults.isTerrainEnabled();
        this.atmospheric = defaults.isAtmosphericEnabled();
        this.water = defaults.isWaterEnabled();
        this.lava = defaults.isLavaEnabled();
        this.powderSnow = defaults.isPowderSnowEnabled();
        this.blindness = defaults.isBlindnessEnabled();
        this.darkness = defaults.isDarknessEnabled();
    }

    @Override public boolean isEnabled() { return enabled; }
    @Override public boolean isLavaEnabled() { return lava; }
    @Override public boolean isPowderSnowEnabled() { return powderSnow; }
    @Override public boolean isBlindnessEnabled() { return blindness; }
    @Override public boolean isDarknessEnabled() { return darkness; }
    @Override public boolean isWaterEnabled() { return water; }
    @Override public boolean isAtmosphericEnabled() { return atmospheric; }
    @Override public boolean isTerrainEnabled() { return terrain; }
}
