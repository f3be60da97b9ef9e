package com.selrania.disablefog.mixin;

import com.selrania.disablefog.DisableFogMod;
import com.selrania.disablefog.config.FogState;
import com.selrania.disablefog.config.FogStateAccessor;
import com.selrania.disablefog.config.ModConfig;

import net.minecraft.class_2960;
import net.minecraft.class_310;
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
     * The config the program loads and saves, read on every call for the current world's
     * dimension.
     */
    private static ModConfig config() {
        return DisableFogMod.configManager.get();
    }

    private static class_2960 dimension() {
        return class_310.method_1551().field_1687.method_27983().method_29177();
    }

    /**
     * A fog type is removed where fog disabling applies and its resolved state is not ENABLED,
     * the rule the blindness function uses.
     */
    private static boolean removed(FogStateAccessor accessor) {
        return config().shouldDisableFog(dimension()) && config().resolve(dimension(), accessor) != FogState.ENABLED;
    }

    @Redirect(method = "applyFog(Lnet/minecraft/client/render/Camera;Lnet/minecraft/client/render/BackgroundRenderer$FogType;Lorg/joml/Vector4f;FZF)Lnet/minecraft/client/render/Fog;", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/Camera;getSubmersionType()Lnet/minecraft/block/enums/CameraSubmersionType;"))
    private static class_5636 redirectGetSubmersionType(class_4184 camera){
        // The redirect replaces the getSubmersionType call, so it must still call the real getter
        // itself, or applyFog would lose the vanilla value.
        class_5636 cameraSubmersionType = camera.method_19334();

        // Where fog disabling is off, applyFog sees the camera's real submersion type unchanged.
        if (!config().shouldDisableFog(dimension())) return cameraSubmersionType;

        // A disabled medium is reported as field_27888, so applyFog takes that branch instead of
        // the medium's own fog.
        if (cameraSubmersionType == class_5636.field_27885 && removed(s -> s.lava))
            return class_5636.field_27888;
        if (cameraSubmersionType == class_5636.field_27887 && removed(s -> s.powderSnow))
            return class_5636.field_27888;
        if (cameraSubmersionType == class_5636.field_27886 && removed(s -> s.water))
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
        if (!config().shouldDisableFog(dimension())) return thickenFog;
        // The config can only turn thick fog off, never on: the result is true only if applyFog
        // was already passed true. Thick fog is atmospheric.
        return !removed(s -> s.atmospheric) && thickenFog;
    }
    // Отключение небесного тумана
    @Inject(
            method = "applyFog",
            at = @At(value = "FIELD", target = "net/minecraft/client/render/BackgroundRenderer$FogType.FOG_SKY : Lnet/minecraft/client/render/BackgroundRenderer$FogType;", opcode = Opcodes.GETSTATIC, shift = At.Shift.AFTER),
            cancellable = true
    )
    private static void injectDisableSkyFog(class_4184 camera, class_758.class_4596 fogType, Vector4f color, float viewDistance, boolean thickenFog, float tickDelta, CallbackInfoReturnable<class_9958> cir) {
        // Sky fog is atmospheric; removed() leaves it to vanilla where fog disabling is off.
        if (fogType == class_758.class_4596.field_20945 && removed(s -> s.atmospheric)) {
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
        if (fogType == class_758.class_4596.field_20946 && removed(s -> s.terrain)) {
            cir.setReturnValue(class_9958.field_53065);
            cir.cancel();
        }
    }


}
