/*
 * Overrides values that Iris hands to shaders as uniforms. It zeroes blindness, darkness and the
 * in-fluid value when the config disables that fog for the current dimension. Each hook reads the
 * current config and the client level's dimension, then checks a per-uniform toggle before the
 * resolved per-dimension FogState. The blindness and darkness hooks run at RETURN and replace
 * Iris's computed value. The fluid hook runs at HEAD, so setting a value there skips Iris's own
 * method.
 */
package com.selrania.disablefog.mixin.iris;

import com.selrania.disablefog.DisableFogMod;
import com.selrania.disablefog.config.FogState;
import com.selrania.disablefog.config.ModConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.material.FogType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The target is named by string with remap off because it is an Iris class, not one of the game's
 * mapped classes.
 */
@Mixin(targets = "net.irisshaders.iris.uniforms.CommonUniforms", remap = false)
public class CommonUniformsMixin {

    /**
     * Dereferences the client level directly, so it requires a loaded level whenever uniforms are
     * queried.
     */
    private static Identifier getCurrentDimension() {
        return Minecraft.getInstance().level.dimension().identifier();
    }

    @Inject(
            method = "getBlindness",
            at = @At("RETURN"),
            cancellable = true,
            remap = false
    )
    private static void disableFogBlindness(CallbackInfoReturnable<Float> cir) {
        ModConfig config = DisableFogMod.configManager.get();
        Identifier dim = getCurrentDimension();
        // The uniform toggle and the dimension check are combined in shouldPatchIrisUniform. Only
        // a DISABLED blindness state forces 0, and any other state keeps Iris's value.
        if (!config.shouldPatchIrisUniform(dim, config.irisUniforms.blindness)) return;
        if (config.resolve(dim, s -> s.blindness) == FogState.DISABLED) {
            cir.setReturnValue(0.0f);
        }
    }

    @Inject(
            method = "getDarknessFactor",
            at = @At("RETURN"),
            cancellable = true,
            remap = false
    )
    private static void disableFogDarkness(CallbackInfoReturnable<Float> cir) {
        ModConfig config = DisableFogMod.configManager.get();
        Identifier dim = getCurrentDimension();

        if (!config.shouldPatchIrisUniform(dim, config.irisUniforms.darkness)) return;

        if (config.resolve(dim, s -> s.darkness) == FogState.DISABLED) {
            cir.setReturnValue(0.0f);
        }
    }

    @Inject(
            method = "isEyeInWater",
            at = @At("HEAD"),
            cancellable = true,
            remap = false
    )
    private static void onIsEyeInWater(CallbackInfoReturnable<Integer> cir) {
        ModConfig config = DisableFogMod.configManager.get();
        // Unlike the other two hooks, this one checks the global toggle and shouldDisableFog
        // separately, then a per-fluid toggle below.
        if (!config.enablePatchIrisUniforms) return;

        Identifier dim = getCurrentDimension();

        if (!config.shouldDisableFog(dim)) return;

        // The camera's fluid picks the branch. In water with irisUniforms.water on and water
        // resolved DISABLED, Iris returns 0 without running its method. Any other fluid, toggle or
        // state lets Iris compute the value.
        FogType fogType = Minecraft.getInstance().gameRenderer.mainCamera().getFluidInCamera();

        if (fogType == FogType.WATER && config.irisUniforms.water
                && config.resolve(dim, s -> s.water) == FogState.DISABLED) {
            cir.setReturnValue(0);
        } else if (fogType == FogType.LAVA && config.irisUniforms.lava
                && config.resolve(dim, s -> s.lava) == FogState.DISABLED) {
            cir.setReturnValue(0);
        } else if (fogType == FogType.POWDER_SNOW && config.irisUniforms.powderSnow
                && config.resolve(dim, s -> s.powderSnow) == FogState.DISABLED) {
            cir.setReturnValue(0);
        }
    }
}
