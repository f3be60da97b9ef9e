// Stand-in for Minecraft's Camera: its entity and the fluid it is in, set by the host.
package net.minecraft.client;

import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.material.FogType;

public class Camera {
    private Entity entity;
    private FogType fluid = FogType.NONE;

    public FogType getFluidInCamera() { return fluid; }

    public Entity entity() { return entity; }

    public void setEntity(Entity entity) { this.entity = entity; }

    public void setFluid(FogType fluid) { this.fluid = fluid; }

    /** Vanilla: the sky is blocked while the camera's entity has blindness or darkness. */
    public void extractRenderState(CameraRenderState cameraState, DeltaTracker deltaTracker) {
        cameraState.entityRenderState.doesMobEffectBlockSky = entity instanceof LivingEntity living
                && (living.hasEffect(MobEffects.BLINDNESS) || living.hasEffect(MobEffects.DARKNESS));
    }
}
