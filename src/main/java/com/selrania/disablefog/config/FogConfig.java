/*
 * Mutable fog settings that ConfigManager registers with AutoConfig, which loads and saves them
 * through Gson and builds an editing screen from the public fields. Each boolean field is one
 * entry with a tooltip, and its initialiser is the value written when no saved file exists. Each
 * interface getter returns its matching field directly, so edits made through the screen show up
 * in the next call.
 */
package com.selrania.disablefog.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

/**
 * AutoConfig uses this name for the saved file and as the prefix of the entries' translation keys.
 */
@Config(name = "disablefog")
public class FogConfig implements ConfigData, IFogConfig {

    @ConfigEntry.Gui.Tooltip
    public boolean enabled = true;

    /**
     * AutoConfig builds its screen from the fields in declared order, which differs from the
     * getter order below.
     */
    @ConfigEntry.Gui.Tooltip
    public boolean terrain = false;
    @ConfigEntry.Gui.Tooltip
    public boolean atmospheric = false;
    @ConfigEntry.Gui.Tooltip
    public boolean thick = false;
    @ConfigEntry.Gui.Tooltip
    public boolean dimensionOrBoss = true;
    @ConfigEntry.Gui.Tooltip
    public boolean water = true;
    @ConfigEntry.Gui.Tooltip
    public boolean lava = true;
    @ConfigEntry.Gui.Tooltip
    public boolean powderSnow = true;
    @ConfigEntry.Gui.Tooltip
    public boolean blindness = true;
    @ConfigEntry.Gui.Tooltip
    public boolean darkness = true;

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isLavaEnabled() {
        return lava;
    }

    @Override
    public boolean isPowderSnowEnabled() {
        return powderSnow;
    }

    @Override
    public boolean isBlindnessEnabled() {
        return blindness;
    }

    @Override
    public boolean isDarknessEnabled() {
        return darkness;
    }

    @Override
    public boolean isWaterEnabled() {
        return water;
    }

    @Override
    public boolean isThickEnabled() {
        return thick;
    }

    @Override
    public boolean isDimensionOrBossEnabled() {
        return dimensionOrBoss;
    }

    @Override
    public boolean isAtmosphericEnabled() {
        return atmospheric;
    }

    @Override
    public boolean isTerrainEnabled() {
        return terrain;
    }
}
