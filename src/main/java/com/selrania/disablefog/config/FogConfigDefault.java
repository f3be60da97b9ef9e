/*
 * Answers every fog toggle straight from the constants in FogConfigValues and holds no state of
 * its own; ForgeFogConfig reads it to get the default for each entry it defines.
 */
package com.selrania.disablefog.config;

/**
 * Thick and dimension-or-boss come from the IFogConfig default methods, which read the same
 * constants.
 */
public final class FogConfigDefault implements IFogConfig {
    @Override public boolean isEnabled() { return FogConfigValues.ENABLED; }
    @Override public boolean isTerrainEnabled() { return FogConfigValues.TERRAIN; }
    @Override public boolean isAtmosphericEnabled() { return FogConfigValues.ATMOSPHERIC; }
    @Override public boolean isWaterEnabled() { return FogConfigValues.WATER; }
    @Override public boolean isLavaEnabled() { return FogConfigValues.LAVA; }
    @Override public boolean isPowderSnowEnabled() { return FogConfigValues.POWDER_SNOW; }
    @Override public boolean isBlindnessEnabled() { return FogConfigValues.BLINDNESS; }
    @Override public boolean isDarknessEnabled() { return FogConfigValues.DARKNESS; }
}
