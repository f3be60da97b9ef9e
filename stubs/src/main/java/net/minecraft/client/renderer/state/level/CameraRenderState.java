// Stand-in for Minecraft's CameraRenderState: what a frame knows of the camera's entity.
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {
    public final EntityState entityRenderState = new EntityState();

    public static class EntityState {
        public boolean doesMobEffectBlockSky;
    }
}
