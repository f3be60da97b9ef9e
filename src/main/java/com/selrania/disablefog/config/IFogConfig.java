package com.selrania.disablefog.config;

/**
 * Read-only view of the fog toggles. isEnabled is the mod-wide switch.
 */
public interface IFogConfig {

    boolean isEnabled();

    boolean isTerrainEnabled();

    boolean isAtmosphericEnabled();

    boolean isWaterEnabled();

    boolean isLavaEnabled();

    boolean isPowderSnowEnabled();

    boolean isBlindnessEnabled();

    boolean isDarknessEnabled();
}
