/*
 * Per-category switches for uniform patching, all true by default, stored inside ModConfig.
 */
package com.selrania.disablefog.config;

public final class IrisUniformPatches {
    public boolean water = true;
    public boolean lava = true;
    public boolean powderSnow = true;
    public boolean blindness = true;
    public boolean darkness = true;
}
