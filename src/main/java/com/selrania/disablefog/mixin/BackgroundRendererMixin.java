package com.selrania.disablefog.mixin;

import com.selrania.disablefog.config.ConfigProvider;
import com.selrania.disablefog.config.IFogConfig;

import net.minecraft.class_4184;
import net.minecraft.class_5636;
import net.minecraft.class_758;
import net.minecraft.class_9958;

import org.joml.Vector4f;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_758.class)
public class BackgroundRendererMixin {

    /**
     * The config object is fetched once, when the mixin class is initialised, and shared by every
     * hook below.
     */
    private static final IFogConfig CONFIG = ConfigProvider.getConfig();

    @Redirect(method = "applyFog(Lnet/minecraft/client/render/Camera;Lnet/minecraft/client/render/BackgroundRenderer$FogType;Lorg/joml/Vector4f;FZF)Lnet/minecraft/client/render/Fog;", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/Camera;getSubmersionType()Lnet/minecraft/block/enums/CameraSubmersionType;"))
    private static class_5636 redirectGetSubmersionType(class_4184 camera){
        // The redirect replaces the getSubmersionType call, so it must still call the real getter
        // itself, or applyFog would lose the vanilla value.
        class_5636 cameraSubmersionType = camera.method_19334();

        // With the master switch off, applyFog sees the camera's real submersion type unchanged.
        if (!CONFIG.isEnabled()) return cameraSubmersionType;

        camera.method_19334();
        // A disabled medium is reported as field_27888, so applyFog takes that branch instead of
        // the medium's own fog.
        if (cameraSubmersionType == class_5636.field_27885 && !CONFIG.isLavaEnabled())
            return class_5636.field_27888;
        if (cameraSubmersionType == class_5636.field_27887 && !CONFIG.isPowderSnowEnabled())
            return class_5636.field_27888;
        if (cameraSubmersionType == class_5636.field_27886 && !CONFIG.isWaterEnabled())
            return class_5636.field_27888;
        return cameraSubmersionType;
    }

    // Модификация параметра thickenFog
    @ModifyVariable(
            method = "applyFog",
            at = @At(value = "HEAD"),
            argsOnly = true,
            ordinal = 0 // Первый boolean-параметр (thickenFog)
    )
    private static boolean modifyThickenFog(boolean thickenFog) {
        if (!CONFIG.isEnabled()) return thickenFog;
        // The config can only turn thick fog off, never on: the result is true only if applyFog
        // was already passed true.
        return CONFIG.isThickEnabled() && thickenFog;
    }
    // Отключение небесного тумана
    @Inject(
            method = "applyFog",
            at = @At(value = "FIELD", target = "net/minecraft/client/render/BackgroundRenderer$FogType.FOG_SKY : Lnet/minecraft/client/render/BackgroundRenderer$FogType;", opcode = Opcodes.GETSTATIC, shift = At.Shift.AFTER),
            cancellable = true
    )
    private static void injectDisableSkyFog(class_4184 camera, class_758.class_4596 fogType, Vector4f color, float viewDistance, boolean thickenFog, float tickDelta, CallbackInfoReturnable<class_9958> cir) {
        // This hook does not check isEnabled, so the sky toggle applies even with the master
        // switch off.
        if (fogType == class_758.class_4596.field_20945 && !CONFIG.isSkyEnabled()) {
            // Returning field_53065 and cancelling skips the rest of applyFog for this call.
            cir.setReturnValue(class_9958.field_53065);
            cir.cancel();
        }
    }
    // Отключение дальнего тумана
    @Inject(
            method = "applyFog",
            at = @At(value = "FIELD", target = "net/minecraft/client/render/BackgroundRenderer$FogType.FOG_TERRAIN : Lnet/minecraft/client/render/BackgroundRenderer$FogType;", opcode = Opcodes.GETSTATIC, shift = At.Shift.AFTER),
            cancellable = true
    )
    private static void injectDisableTerrainFog(class_4184 camera, class_758.class_4596 fogType, Vector4f color, float viewDistance, boolean thickenFog, float tickDelta, CallbackInfoReturnable<class_9958> cir) {
        if (fogType == class_758.class_4596.field_20946 && !CONFIG.isTerrainEnabled()) {
            cir.setReturnValue(class_9958.field_53065);
            cir.cancel();
        }
    }


}
