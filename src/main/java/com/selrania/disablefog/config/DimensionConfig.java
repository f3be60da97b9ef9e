/*
 * Per-dimension entry with an on/off switch and fog overrides that start as DEFAULT.
 */
package com.selrania.disablefog.config;

public final class DimensionConfig {
    public boolean enabled = true;
    public FogSettings fog = FogSettings.createDimension();
}
