/*
 * Runs after Camera.extractRenderState returns and rewrites the sky-blocking flag in the extracted
 * entity render state to match this mod's fog settings for the camera entity's dimension.
 * Blindness or darkness keeps blocking the sky only when that effect's fog has not been disabled.
 */
package com.selrania.disablefog.mixin;

import com.selrania.disablefog.DisableFogMod;
import com.selrania.disablefog.config.FogState;
import com.selrania.disablefog.config.ModConfig;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Camera.class)
public class CameraMixin {

    @Shadow
    private Entity entity;

    @Inject(
            method = "extractRenderState",
            at = @At("RETURN")
    )
    private void fixMobEffectBlockSky(CameraRenderState cameraState, DeltaTracker deltaTracker, CallbackInfo ci) {
        ModConfig config = DisableFogMod.configManager.get();
        Identifier dim = entity.level().dimension().identifier();

        // When fog is not disabled for this dimension, the value the game computed is left
        // untouched.
        if (!config.shouldDisableFog(dim)) return;

        if (entity instanceof LivingEntity living) {
            // An effect counts only if it is active and its resolved state is anything but
            // DISABLED. For example, blindness active and resolved DISABLED with no darkness gives
            // false.
            boolean replacedBlindness = living.hasEffect(MobEffects.BLINDNESS)
                    && config.resolve(dim, s -> s.blindness) != FogState.DISABLED;
            boolean replacedDarkness = living.hasEffect(MobEffects.DARKNESS)
                    && config.resolve(dim, s -> s.darkness) != FogState.DISABLED;

            cameraState.entityRenderState.doesMobEffectBlockSky = replacedBlindness || replacedDarkness;
        } else {
            // Non-living camera entities have no mob effects to check, so the flag is cleared.
            cameraState.entityRenderState.doesMobEffectBlockSky = false;
        }
    }

}
