/*
 * Read-only fallback for the fog settings interface, used when Cloth Config cannot be loaded. Each
 * getter returns a final constant field, so nothing here can change at runtime or be saved.
 * Terrain, atmospheric and thick are off and every other option is on.
 */
package com.selrania.disablefog.config;

public class DefaultFogConfig implements IFogConfig {
    /**
     * These values match FogConfig's initialisers, so a game without Cloth Config behaves like one
     * with a freshly created config file.
     */
    private final boolean enabled = true;
    private final boolean lava = true;
    private final boolean powderSnow = true;
    private final boolean blindness = true;
    private final boolean darkness = true;
    private final boolean water = true;
    private final boolean thick = false;
    private final boolean dimensionOrBoss = true;
    private final boolean atmospheric = false;
    private final boolean terrain = false;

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
