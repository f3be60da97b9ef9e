/*
 * Holds the built-in value of each fog toggle; FogConfigDefault and the IFogConfig default methods
 * return these, and the Forge config uses them as file defaults.
 */
package com.selrania.disablefog.config;

public final class FogConfigValues {

    public static final boolean ENABLED = true;
    public static final boolean TERRAIN = false;
    public static final boolean ATMOSPHERIC = false;
    public static final boolean WATER = true;
    public static final boolean LAVA = true;
    public static final boolean POWDER_SNOW = true;
    public static final boolean BLINDNESS = true;
    public static final boolean DARKNESS = true;
    public static final boolean THICK = false;
    public static final boolean DIMENSION_OR_BOSS = true;
}
