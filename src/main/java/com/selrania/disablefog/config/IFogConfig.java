/*
 * Read-only view of the fog toggles; each implementation decides where answers come from, and the
 * last two fall back to FogConfigValues constants unless overridden.
 */
package com.selrania.disablefog.config;

public interface IFogConfig {

    boolean isEnabled();

    boolean isTerrainEnabled();

    boolean isAtmosphericEnabled();

    boolean isWaterEnabled();

    boolean isLavaEnabled();

    boolean isPowderSnowEnabled();

    boolean isBlindnessEnabled();

    boolean isDarknessEnabled();

    /**
     * Configs with no such entry answer the default.
     */
    default boolean isThickEnabled() { return FogConfigValues.THICK; }

    default boolean isDimensionOrBossEnabled() { return FogConfigValues.DIMENSION_OR_BOSS; }
}
