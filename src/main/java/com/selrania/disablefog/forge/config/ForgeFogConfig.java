/*
 * Defines one boolean entry per fog toggle on a ForgeConfigSpec builder, takes each default from
 * FogConfigDefault, and answers the IFogConfig getters from those entries. The entries only hold
 * file values once ForgeConfigManager has built the spec and bound it to the loaded file. Thick
 * and dimension-or-boss get no entry, so they keep the interface defaults. Each translation key is
 * what ConfigurationScreen uses for labels and tooltip lookups, and each comment becomes the
 * fallback tooltip text.
 */
package com.selrania.disablefog.forge.config;

import com.selrania.disablefog.config.FogConfigDefault;
import com.selrania.disablefog.config.IFogConfig;

import net.minecraftforge.common.ForgeConfigSpec;

public class ForgeFogConfig implements IFogConfig {

    /**
     * Public, unlike the other entries, so code outside this class can read or set the master
     * toggle directly.
     */
    public final ForgeConfigSpec.BooleanValue enabled;
    private final ForgeConfigSpec.BooleanValue terrain;
    private final ForgeConfigSpec.BooleanValue atmospheric;
    private final ForgeConfigSpec.BooleanValue water;
    private final ForgeConfigSpec.BooleanValue lava;
    private final ForgeConfigSpec.BooleanValue powderSnow;
    private final ForgeConfigSpec.BooleanValue blindness;
    private final ForgeConfigSpec.BooleanValue darkness;

    public ForgeFogConfig(ForgeConfigSpec.Builder builder) {
        // Read once for define defaults, so changing FogConfigValues changes what a new file gets
        // and what the screen's reset restores.
        IFogConfig defaults = new FogConfigDefault();

        builder.comment("DisableFog configuration settings");

        // The define key names the entry in disablefog.toml; a file written before a key is
        // renamed holds its value under the old name.
        this.enabled = builder
                .comment("Enables or disables the mod, affecting all fog settings")
                .translation("config.disablefog.enabled")
                .define("enabled", defaults.isEnabled());

        this.terrain = builder
                .comment("Toggles terrain fog visibility, improving visibility of distant landscapes")
                .translation("config.disablefog.terrain")
                .define("terrain", defaults.isTerrainEnabled());

        this.atmospheric = builder
                .comment("Toggles atmospheric haze that affects sky appearance and the visibility of thick fog in the Nether.")
                .translation("config.disablefog.atmospheric")
                .define("atmospheric", defaults.isAtmosphericEnabled());

        this.water = builder
                .comment("Toggles underwater fog visibility, improving visibility below water")
                .translation("config.disablefog.water")
                .define("water", defaults.isWaterEnabled());

        this.lava = builder
                .comment("Toggles lava fog visibility, improving visibility beneath lava")
                .translation("config.disablefog.lava")
                .define("lava", defaults.isLavaEnabled());

        this.powderSnow = builder
                .comment("Toggles fog visibility when sinking into powder snow, improving visibility in snowy areas")
                .translation("config.disablefog.powder_snow")
                .define("powderSnow", defaults.isPowderSnowEnabled());

        this.blindness = builder
                .comment("Toggles blindness fog visibility, improving visibility during the blindness effect")
                .translation("config.disablefog.blindness")
                .define("blindness", defaults.isBlindnessEnabled());

        this.darkness = builder
                .comment("Toggles darkness fog visibility, improving visibility during the darkness effect")
                .translation("config.disablefog.darkness")
                .define("darkness", defaults.isDarknessEnabled());
    }

    /**
     * Each getter reads the entry's current value, so edits made in the config screen take effect
     * at once.
     */
    @Override public boolean isEnabled() { return enabled.get(); }
    @Override public boolean isTerrainEnabled() { return terrain.get(); }
    @Override public boolean isAtmosphericEnabled() { return atmospheric.get(); }
    @Override public boolean isWaterEnabled() { return water.get(); }
    @Override public boolean isLavaEnabled() { return lava.get(); }
    @Override public boolean isPowderSnowEnabled() { return powderSnow.get(); }
    @Override public boolean isBlindnessEnabled() { return blindness.get(); }
    @Override public boolean isDarknessEnabled() { return darkness.get(); }
}
