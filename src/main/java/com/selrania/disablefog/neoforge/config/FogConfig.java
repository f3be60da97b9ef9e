/*
 * Declares ten boolean fog toggles on a ModConfigSpec builder and serves their values through
 * IFogConfig. The constructor must receive the builder before build() is called, because each
 * define call adds an entry to the spec being built. ConfigManagerNeoForge does this and then
 * registers the built spec as a client config. Defaults come from FogConfigDefault, so entries
 * absent from the file take those values. Each getter reads its matching spec value on demand
 * rather than keeping a copy.
 */
package com.selrania.disablefog.neoforge.config;

import com.selrania.disablefog.config.FogConfigDefault;
import com.selrania.disablefog.config.IFogConfig;

import net.neoforged.neoforge.common.ModConfigSpec;

public class FogConfig implements IFogConfig {
    /**
     * Handles returned by define; each is tied to one key in the built spec and yields the value
     * currently loaded for that key.
     */
    private final ModConfigSpec.BooleanValue enabled;
    private final ModConfigSpec.BooleanValue terrain;
    private final ModConfigSpec.BooleanValue atmospheric;
    private final ModConfigSpec.BooleanValue thick;
    private final ModConfigSpec.BooleanValue dimensionOrBoss;
    private final ModConfigSpec.BooleanValue water;
    private final ModConfigSpec.BooleanValue lava;
    private final ModConfigSpec.BooleanValue powderSnow;
    private final ModConfigSpec.BooleanValue blindness;
    private final ModConfigSpec.BooleanValue darkness;

    /**
     * Each key string passed to define names the stored entry, so renaming one makes previously
     * saved values for it fall back to the default.
     */
    public FogConfig(ModConfigSpec.Builder builder) {
        // One default instance supplies every initial value, so changing a default in
        // FogConfigDefault changes it here as well.
        IFogConfig defaultCfg = new FogConfigDefault();
        builder.comment("DisableFog configuration settings");
        // Master switch; its description says it affects all other fog settings, but this class
        // only stores it and leaves applying it to the code that reads isEnabled.
        enabled = builder
                .translation("config.disablefog.enabled.tooltip")
                .comment("Enables or disables the mod, affecting all fog settings")
                .translation("config.disablefog.enabled")
                .define("enabled", defaultCfg.isEnabled());

        terrain = builder
                .translation("config.disablefog.terrain.tooltip")
                .comment("Toggles terrain fog visibility, improving visibility of distant landscapes")
                .translation("config.disablefog.terrain")
                .define("terrain", defaultCfg.isTerrainEnabled());

        atmospheric = builder
                .translation("config.disablefog.atmospheric.tooltip")
                .comment("Toggles haze that covers the world and also changes the sky's appearance")
                .translation("config.disablefog.atmospheric")
                .define("atmospheric", defaultCfg.isAtmosphericEnabled());

        thick = builder
                .translation("config.disablefog.thick.tooltip")
                .comment("Toggles thick fog visibility in the Nether, enhancing Nether visibility")
                .translation("config.disablefog.thick")
                .define("thick", defaultCfg.isThickEnabled());

        // The stored key is camelCase while its translation keys use snake_case; the two are
        // separate strings and must each stay matched to their own resources.
        dimensionOrBoss = builder
                .translation("config.disablefog.dimension_or_boss.tooltip")
                .comment("Toggles are specific fog modifiers related to bosses or dimensions")
                .translation("config.disablefog.dimension_or_boss")
                .define("dimensionOrBoss", defaultCfg.isDimensionOrBossEnabled());

        water = builder
                .translation("config.disablefog.water.tooltip")
                .comment("Toggles underwater fog visibility, improving visibility below water")
                .translation("config.disablefog.water")
                .define("water", defaultCfg.isWaterEnabled());

        lava = builder
                .translation("config.disablefog.lava.tooltip")
                .comment("Toggles lava fog visibility, improving visibility beneath lava")
                .translation("config.disablefog.lava")
                .define("lava", defaultCfg.isLavaEnabled());

        powderSnow = builder
                .translation("config.disablefog.powder_snow.tooltip")
                .comment("Toggles fog visibility when sinking into powder snow, improving visibility in snowy areas")
                .translation("config.disablefog.powder_snow")
                .define("powderSnow", defaultCfg.isPowderSnowEnabled());

        blindness = builder
                .translation("config.disablefog.blindness.tooltip")
                .comment("Toggles blindness fog visibility, improving visibility during the blindness effect")
                .translation("config.disablefog.blindness")
                .define("blindness", defaultCfg.isBlindnessEnabled());

        darkness = builder
                .translation("config.disablefog.darkness.tooltip")
                .comment("Toggles darkness fog visibility, improving visibility during the darkness effect")
                .translation("config.disablefog.darkness")
                .define("darkness", defaultCfg.isDarknessEnabled());
    }

    @Override
    public boolean isEnabled() {
        // Each getter returns the spec's current value, so changes saved from the config screen
        // are seen on the next call without rebuilding this object.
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
    public boolean isThickEnabled() {
        return thick.get();
    }

    @Override
    public boolean isDimensionOrBossEnabled() {
        return dimensionOrBoss.get();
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
        // Like every getter here, this depends on ConfigManagerNeoForge.init having registered the
        // spec before first use.
        return darkness.get();
    }
}
