/*
 * Declares the mod's eight fog toggles as boolean entries of a NeoForge config spec and reads them
 * back through IFogConfig. The constructor defines every entry on a builder supplied by the
 * caller, which later builds and registers the spec. Each default comes from FogConfigDefault, so
 * a fresh config file starts with the same values as the default config. Each getter returns the
 * current value of its entry.
 */
package com.selrania.disablefog.neoforge.config;

import com.selrania.disablefog.config.FogConfigDefault;
import com.selrania.disablefog.config.IFogConfig;

import net.neoforged.neoforge.common.ModConfigSpec;

public class NeoForgeFogConfig implements IFogConfig {
	/**
	 * Each handle is bound to one key of the built spec and reads the stored value when get() is
	 * called.
	 */
	private final ModConfigSpec.BooleanValue enabled;
	private final ModConfigSpec.BooleanValue terrain;
	private final ModConfigSpec.BooleanValue atmospheric;
	private final ModConfigSpec.BooleanValue water;
	private final ModConfigSpec.BooleanValue lava;
	private final ModConfigSpec.BooleanValue powderSnow;
	private final ModConfigSpec.BooleanValue blindness;
	private final ModConfigSpec.BooleanValue darkness;

    public NeoForgeFogConfig(ModConfigSpec.Builder builder) {
        // Used only to take the initial value of each entry; it is not kept.
        IFogConfig defaults = new FogConfigDefault();

        // Header comment for the config file; no entry is defined by this call.
        builder.comment("DisableFog configuration settings");

        // The master switch, stored under the key enabled; its comment says it affects all the fog
        // settings.
        this.enabled =
            builder
                .comment("Enables or disables the mod, affecting all fog settings")
                .translation("config.disablefog.enabled")
                .define("enabled", defaults.isEnabled());

        // Each entry below sets its tooltip and label translation keys and a file comment, then
        // calls define, which creates the entry under the given key with the given default.
        this.terrain =
            builder.translation("config.disablefog.terrain.tooltip")
                .comment("Toggles terrain fog visibility, improving visibility of distant landscapes")
                .translation("config.disablefog.terrain")
                .define("terrain", defaults.isTerrainEnabled());

        this.atmospheric =
            builder
                .translation("config.disablefog.atmospheric.tooltip")
                .comment("Toggles atmospheric haze that affects sky appearance and the visibility of thick fog in the Nether.")
                .translation("config.disablefog.atmospheric")
                .define("atmospheric", defaults.isAtmosphericEnabled());

        this.water =
            builder.translation("config.disablefog.water.tooltip")
                .comment("Toggles underwater fog visibility, improving visibility below water")
                .translation("config.disablefog.water")
                .define("water", defaults.isWaterEnabled());

        this.lava =
            builder.translation("config.disablefog.lava.tooltip")
                .comment("Toggles lava fog visibility, improving visibility beneath lava")
                .translation("config.disablefog.lava")
                .define("lava", defaults.isLavaEnabled());

        // The key powderSnow is camel case, while its translation keys use powder_snow.
        this.powderSnow =
            builder.translation("config.disablefog.powder_snow.tooltip")
                .comment("Toggles fog visibility when sinking into powder snow, improving visibility in snowy areas")
                .translation("config.disablefog.powder_snow")
                .define("powderSnow", defaults.isPowderSnowEnabled());

        this.blindness =
            builder.translation("config.disablefog.blindness.tooltip")
                .comment("Toggles blindness fog visibility, improving visibility during the blindness effect")
                .translation("config.disablefog.blindness")
                .define("blindness", defaults.isBlindnessEnabled());
        
        this.darkness =
            builder.translation("config.disablefog.darkness.tooltip")
                .comment("Toggles darkness fog visibility, improving visibility during the darkness effect")
                .translation("config.disablefog.darkness")
                .define("darkness", defaults.isDarknessEnabled());
    }

	/**
	 * Each getter reads the live value of its entry, so changes loaded into the config show up on
	 * the next call without rebuilding this object.
	 */
	@Override
	public boolean isEnabled() {
		return enabled.get();
	}

	@Override
	public boolean isTerrainEnabled() {
		return terrain.get();
	}

	@Override
	public boolean isAtmosphericEnabled() {
		return atmospheric.get();
	}

	@Override
	public boolean isWaterEnabled() {
		return water.get();
	}

	@Override
	public boolean isLavaEnabled() {
		return lava.get();
	}

	@Override
	public boolean isPowderSnowEnabled() {
		return powderSnow.get();
	}

	@Override
	public boolean isBlindnessEnabled() {
		return blindness.get();
	}

	@Override
	public boolean isDarknessEnabled() {
		// The darkness toggle is read and returned like every other entry.
		return darkness.get();
	}
}
