/*
 * Calls the fog hooks of BackgroundRendererMixin, the two effect fog function mixins and
 * CameraMixin directly by reflection, in a game started in the nether. Each hook is checked
 * against the fog states in the live config. The tests cover which fogs each state removes, a
 * dimension entry overriding global, and the master and per-dimension switches restoring vanilla
 * results. Before each test the config is reloaded and the player's effects are cleared.
 */
package com.selrania.disablefog.mixin;

import static com.selrania.disablefog.TestGame.*;
import static com.selrania.disablefog.config.FogState.*;
import static net.minecraft.class_5636.*;
import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import com.selrania.disablefog.DisableFogMod;
import com.selrania.disablefog.config.*;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.*;
import net.minecraft.class_758.class_4596;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.FogType;
import org.joml.Vector4f;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.injection.callback.*;

class FogHooksTest {
    private static final Identifier NETHER = Identifier.parse("minecraft:the_nether");
    /**
     * Fog-type constants passed to applyFog; as the tests below show, SKY follows the atmospheric
     * setting and TERRAIN follows the terrain setting.
     */
    private static final class_4596 SKY = class_4596.field_20945, TERRAIN = class_4596.field_20946;
    /**
     * A frame timer that always reports a partial tick of 0.
     */
    private static final DeltaTracker FRAME = partialTick -> 0f;
    private static final class_4184 camera = (class_4184) mc.gameRenderer.mainCamera();

    @TempDir
    static Path configDir;

    private ModConfig config;

    @BeforeAll
    static void startInTheNether() {
        start(configDir, List.of());
    }

    @BeforeEach
    void defaults() {
        // Reloading without saving discards the previous test's in-memory changes; the hooks read
        // this live config.
        DisableFogMod.configManager.load();
        config = DisableFogMod.configManager.get();
        mc.player.removeAllEffects();
    }

    // what applyFog sees in water, lava and powder snow; field_27888 is none
    private static List<class_5636> submersions() throws Exception {
        List<class_5636> seen = new ArrayList<>();
        for (FogType fluid : List.of(FogType.WATER, FogType.LAVA, FogType.POWDER_SNOW)) {
            // The fluid is set on the camera before the hook is asked which submersion applyFog
            // should see.
            camera.setFluid(fluid);
            seen.add((class_5636) call(BackgroundRendererMixin.class, null, "redirectGetSubmersionType", camera));
        }
        return seen;
    }

    private static boolean thickFog(boolean vanilla) throws Exception {
        return (boolean) call(BackgroundRendererMixin.class, null, "modifyThickenFog", vanilla);
    }

    // applyFog reaches both injection points, whatever its fog type
    private static boolean removed(class_4596 type) throws Exception {
        // One callback passes through both handlers in order, as it would in applyFog, and the
        // second handler is skipped once the first cancels.
        CallbackInfoReturnable<class_9958> cir = new CallbackInfoReturnable<>("applyFog", true);
        for (String handler : List.of("injectDisableSkyFog", "injectDisableTerrainFog")) {
            if (!cir.isCancelled()) call(BackgroundRendererMixin.class, null, handler, camera, type, new Vector4f(), 0f, false, 0f, cir);
        }
        // A removed fog must always return this same value.
        if (cir.isCancelled()) assertEquals(class_9958.field_53065, cir.getReturnValue());
        return cir.isCancelled();
    }

    private static Object effect(Class<?> mixin) throws Exception {
        // Each effect mixin is instantiated, and its handler supplies the effect to use, or null
        // when that fog is removed.
        CallbackInfoReturnable<Object> cir = new CallbackInfoReturnable<>("method_42590", true);
        call(mixin, mixin.getDeclaredConstructor().newInstance(), "injectGetMobEffect", cir);
        // The handler must always cancel, whether it supplies the effect or null.
        assertTrue(cir.isCancelled());
        return cir.getReturnValue();
    }

    private static boolean skyBlocked(Entity entity) throws Exception {
        CameraRenderState state = new CameraRenderState();
        // The state is filled from the camera first, so the hook starts from the game's own
        // values.
        camera.extractRenderState(state, FRAME);
        CameraMixin mixin = new CameraMixin();
        // The mixin's entity field is set by reflection so that the hook checks the effects of the
        // entity passed in.
        Field field = CameraMixin.class.getDeclaredField("entity");
        field.setAccessible(true);
        field.set(mixin, entity);
        call(CameraMixin.class, mixin, "fixMobEffectBlockSky", state, FRAME, new CallbackInfo("extractRenderState", false));
        return state.entityRenderState.doesMobEffectBlockSky;
    }

    @Test
    void disabledMediumIsReportedAsNone() throws Exception {
        config.global.water = DISABLED;
        // With only water DISABLED, the first entry becomes field_27888, while lava and powder
        // snow keep their own values.
        assertEquals(List.of(field_27888, field_27885, field_27887), submersions());
        config.global.water = ENABLED;
        config.global.lava = DISABLED;
        // Here DEFAULT acts like DISABLED: powder snow also reports field_27888.
        config.global.powderSnow = DEFAULT;
        assertEquals(List.of(field_27886, field_27888, field_27888), submersions());
    }

    @Test
    void thickSkyAndTerrainFogRemovedUnlessEnabled() throws Exception {
        // At the defaults, thick fog and both fog types are removed; thickFog(true) returning
        // false shows the vanilla answer is overridden.
        assertFalse(thickFog(true));
        assertTrue(removed(SKY));
        assertTrue(removed(TERRAIN));

        config.global.atmospheric = ENABLED;
        config.global.terrain = DEFAULT;
        // With atmospheric ENABLED, the vanilla answer passes through unchanged, true or false,
        // and sky fog stays, while terrain at DEFAULT is still removed.
        assertTrue(thickFog(true));
        assertFalse(thickFog(false));
        assertFalse(removed(SKY));
        assertTrue(removed(TERRAIN));

        config.global.atmospheric = DISABLED;
        config.global.terrain = ENABLED;
        assertTrue(removed(SKY));
        assertFalse(removed(TERRAIN));
    }

    @Test
    void vanillaWhenMasterOrDimensionSwitchIsOff() throws Exception {
        config.global.atmospheric = config.global.water = DISABLED;
        config.global.blindness = config.global.darkness = DISABLED;
        // Blindness is active so that the effect and sky checks would differ if the switches were
        // ignored.
        mc.player.addEffect(BLINDNESS);
        DimensionConfig nether = new DimensionConfig();
        nether.enabled = false;

        // The first pass has the master switch off; the second has it on but the nether entry
        // disabled, and both must give vanilla results everywhere.
        for (boolean master : List.of(false, true)) {
            config.enabled = master;
            // start enters the nether, so the hooks consult this entry.
            if (master) config.dimensions.put(NETHER, nether);
            assertEquals(List.of(field_27886, field_27885, field_27887), submersions());
            assertTrue(thickFog(true));
            assertFalse(removed(SKY));
            assertFalse(removed(TERRAIN));
            assertEquals(class_1294.field_5919, effect(BlindnessFogFunctionMixin.class));
            assertEquals(class_1294.field_38092, effect(DarknessFogFunctionMixin.class));
            assertTrue(skyBlocked(mc.player));
        }
    }

    @Test
    void dimensionOverrideBeatsGlobal() throws Exception {
        DimensionConfig nether = new DimensionConfig();
        // The nether entry overrides global: DISABLED water reports none although global water is
        // Enabled, and ENABLED terrain keeps terrain fog although global removes it, while sky fog
        // still follows global.
        nether.fog.water = DISABLED;
        nether.fog.terrain = ENABLED;
        config.dimensions.put(NETHER, nether);

        assertEquals(field_27888, submersions().get(0));
        assertFalse(removed(TERRAIN));
        assertTrue(removed(SKY));
    }

    @Test
    void effectFogKeptOnlyWhenEnabled() throws Exception {
        config.global.darkness = DISABLED;
        // At the defaults blindness fog is kept, while DISABLED darkness yields null.
        assertEquals(class_1294.field_5919, effect(BlindnessFogFunctionMixin.class));
        assertNull(effect(DarknessFogFunctionMixin.class));

        config.global.blindness = DEFAULT;
        config.global.darkness = ENABLED;
        // DEFAULT removes blindness just as DISABLED does; only ENABLED keeps the effect.
        assertNull(effect(BlindnessFogFunctionMixin.class));
        assertEquals(class_1294.field_38092, effect(DarknessFogFunctionMixin.class));
    }

    @Test
    void skyBlockedWhileAnActiveEffectIsNotDisabled() throws Exception {
        // With no effect the sky is not blocked; blindness blocks it, but only for the entity that
        // has the effect, not for a new one.
        assertFalse(skyBlocked(mc.player));
        mc.player.addEffect(BLINDNESS);
        assertTrue(skyBlocked(mc.player));
        assertFalse(skyBlocked(new Entity(mc.level)));

        // Disabling blindness unblocks the sky, and darkness at DEFAULT blocks it again, so for
        // this hook only DISABLED removes the effect.
        config.global.blindness = DISABLED;
        assertFalse(skyBlocked(mc.player));
        mc.player.addEffect(DARKNESS);
        config.global.darkness = DEFAULT;
        assertTrue(skyBlocked(mc.player));
        config.global.darkness = DISABLED;
        assertFalse(skyBlocked(mc.player));
    }
}
