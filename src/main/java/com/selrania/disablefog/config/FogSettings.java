/*
 * Holds one FogState per fog source. One factory builds the global defaults, and the other builds
 * the per-dimension overrides.
 */
package com.selrania.disablefog.config;

public final class FogSettings {
    public FogState terrain = FogState.DEFAULT;
    public FogState atmospheric = FogState.DEFAULT;
    public FogState water = FogState.DEFAULT;
    public FogState lava = FogState.DEFAULT;
    public FogState powderSnow = FogState.DEFAULT;
    public FogState blindness = FogState.DEFAULT;
    public FogState darkness = FogState.DEFAULT;

    private FogSettings() {
    }

    /**
     * Every field gets a concrete value, so falling back to these global settings gives a real
     * state rather than DEFAULT.
     */
    public static FogSettings createGlobal() {
        FogSettings s = new FogSettings();
        s.terrain = FogState.DISABLED;
        s.atmospheric = FogState.DISABLED;
        s.water = FogState.ENABLED;
        s.lava = FogState.ENABLED;
        s.powderSnow = FogState.ENABLED;
        s.blindness = FogState.ENABLED;
        s.darkness = FogState.ENABLED;
        return s;
    }

    /**
     * All fields stay DEFAULT, so each category defers to the global settings until it is changed.
     */
    public static FogSettings createDimension() {
        return new FogSettings();
    }
}
