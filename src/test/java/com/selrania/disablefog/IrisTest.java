/*
 * Exercises the Iris integration in a test game started once with "iris" reported loaded: the
 * extra rows on the config screen, the mixin plugin's early switch, and the uniform hooks of
 * CommonUniformsMixin, which are called directly by reflection. Each test starts from default
 * settings with a fresh ConfigurationScreen open. Tests change the live ModConfig in place, so the
 * hooks see changes without anything being saved.
 */
package com.selrania.disablefog;

import static com.selrania.disablefog.TestGame.*;
import static com.selrania.disablefog.config.FogState.*;
import static org.junit.jupiter.api.Assertions.*;

import com.selrania.disablefog.config.ModConfig;
import com.selrania.disablefog.gui.screens.ConfigurationScreen;
import com.selrania.disablefog.mixin.DisableFogMixinPlugin;
import com.selrania.disablefog.mixin.iris.CommonUniformsMixin;
import java.nio.file.*;
import java.util.List;
import net.minecraft.world.level.material.FogType;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class IrisTest {
    @TempDir
    static Path configDir;

    private ModConfig config;

    @BeforeAll
    static void startWithIris() {
        start(configDir, List.of("iris"));
    }

    @BeforeEach
    void defaults() throws Exception {
        // Removing the file makes the next load fall back to defaults, which discards the settings
        // saved by the previous test's clicks.
        Files.delete(configDir.resolve("disablefog.json"));
        DisableFogMod.configManager.load();
        config = DisableFogMod.configManager.get();
        // A null parent; the label and click helpers read this screen.
        mc.gui.setScreen(new ConfigurationScreen(null));
    }

    @Test
    void screenShowsTheIrisRows() {
        // With Iris present, three extra rows sit above the sections, and the Iris Uniforms
        // section starts collapsed.
        assertEquals(List.of("Fog Removal", "Iris Mixins", "Patch Iris Uniforms", "+ Iris Uniforms", "+ Global", "+ Dimensions"), labels());
        toggle("Iris Uniforms");
        // Its header is at index 3, so its five rows occupy indices 4 to 8; the end index of
        // subList is exclusive.
        assertEquals(List.of("Water Uniform", "Lava Uniform", "Powder Snow Uniform", "Blindness Uniform", "Darkness Uniform"), labels().subList(4, 9));
    }

    private static boolean applies(String mixin) {
        // The target name is irrelevant to the plugin; only the mixin's package prefix decides.
        return new DisableFogMixinPlugin().shouldApplyMixin("net.minecraft.class_758", "com.selrania.disablefog.mixin." + mixin);
    }

    @Test
    void pluginFollowsTheEarlySwitch() throws Exception {
        Path early = configDir.resolve("disablefog-early.properties");
        // With the properties file gone, the plugin's read must recreate it with the switch on, as
        // the next assertion checks.
        Files.deleteIfExists(early);
        assertTrue(applies("iris.CommonUniformsMixin"));
        assertTrue(Files.readString(early).contains("enableIrisMixins=true"));
        assertTrue(applies("compat.iris.ReplaceIrisPreRenderSky"));

        // Clicking the Iris Mixins value turns the early switch off, and the plugin's next calls
        // already reject both Iris packages without a restart.
        click(value("Iris Mixins"));
        assertEquals("Disabled", text(value("Iris Mixins")));
        assertFalse(applies("iris.CommonUniformsMixin"));
        assertFalse(applies("compat.iris.ReplaceIrisPreRenderSky"));
        // Mixins outside the Iris packages still apply.
        assertTrue(applies("BackgroundRendererMixin"));
    }

    private static float uniform(String handler) throws Exception {
        // The callback starts out holding 1, so a hook that leaves it alone reads back 1 and a
        // zeroing hook reads back 0.
        CallbackInfoReturnable<Float> cir = new CallbackInfoReturnable<>(handler, true, 1f);
        // The receiver is null because the handler is invoked as a static method.
        call(CommonUniformsMixin.class, null, handler, cir);
        return cir.getReturnValue();
    }

    private static boolean eyeOutOfFluid(FogType fluid) throws Exception {
        mc.gameRenderer.mainCamera().setFluid(fluid);
        CallbackInfoReturnable<Integer> cir = new CallbackInfoReturnable<>("isEyeInWater", true);
        call(CommonUniformsMixin.class, null, "onIsEyeInWater", cir);
        // Whenever the hook cancels, the value it returns must be 0; the helper reports only
        // whether it cancelled.
        if (cir.isCancelled()) assertEquals(0, cir.getReturnValue());
        return cir.isCancelled();
    }

    @Test
    void effectUniformsZeroedOnlyWhenPatchedAndDisabled() throws Exception {
        // Blindness is zeroed only when patching is on, the mod is on, its Iris uniform switch is
        // on and its fog state is DISABLED; the initial state and DEFAULT both leave it at 1.
        assertEquals(1f, uniform("disableFogBlindness"));
        config.global.blindness = DISABLED;
        assertEquals(0f, uniform("disableFogBlindness"));
        assertEquals(1f, uniform("disableFogDarkness"));

        config.global.darkness = DISABLED;
        // With the per-uniform switch off, blindness stays at 1 even though its fog is still
        // DISABLED.
        config.irisUniforms.blindness = false;
        assertEquals(1f, uniform("disableFogBlindness"));
        assertEquals(0f, uniform("disableFogDarkness"));

        config.irisUniforms.blindness = true;
        config.global.blindness = DEFAULT;
        assertEquals(1f, uniform("disableFogBlindness"));
        // The patch switch and the master switch each restore the vanilla darkness value on their
        // own.
        config.enablePatchIrisUniforms = false;
        assertEquals(1f, uniform("disableFogDarkness"));
        config.enablePatchIrisUniforms = true;
        config.enabled = false;
        assertEquals(1f, uniform("disableFogDarkness"));
    }

    @Test
    void eyeReportedOutOfADisabledFluidOnly() throws Exception {
        config.global.water = DISABLED;
        config.global.powderSnow = DISABLED;
        // Only the two DISABLED fluids cancel; every other FogType value is left alone.
        for (FogType fluid : FogType.values()) {
            assertEquals(fluid == FogType.WATER || fluid == FogType.POWDER_SNOW, eyeOutOfFluid(fluid), fluid.name());
        }
        // Water set back to ENABLED stops cancelling, while lava now set to DISABLED cancels.
        config.global.water = ENABLED;
        config.global.lava = DISABLED;
        assertTrue(eyeOutOfFluid(FogType.LAVA));
        assertFalse(eyeOutOfFluid(FogType.WATER));

        // As with the effect uniforms, the per-fluid switch and the patch switch each keep the
        // vanilla value.
        config.irisUniforms.lava = false;
        assertFalse(eyeOutOfFluid(FogType.LAVA));
        config.irisUniforms.lava = true;
        config.enablePatchIrisUniforms = false;
        assertFalse(eyeOutOfFluid(FogType.LAVA));
    }
}
