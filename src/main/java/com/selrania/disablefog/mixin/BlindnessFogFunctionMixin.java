package com.selrania.disablefog.mixin;

import com.selrania.disablefog.DisableFogMod;
import com.selrania.disablefog.config.FogState;
import com.selrania.disablefog.config.ModConfig;

import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Intercepta o efeito de status consultado pela função de fog de blindness.
 *
 * <p>Quando o fog não deve ser desativado na dimensão atual, retorna sempre o efeito de
 * blindness (comportamento vanilla). Caso contrário, retorna blindness apenas quando a
 * configuração de blindness está ENABLED, e {@code null} nos demais casos.
 */
@Mixin(targets = "net/minecraft/class_758$class_7283")
public class BlindnessFogFunctionMixin {

    /**
     * Injecting at HEAD and cancelling means the original body never runs, so every call returns
     * only the value chosen here.
     */
    @Inject(method = "method_42590", at = @At("HEAD"), cancellable = true)
    private void injectGetMobEffect(CallbackInfoReturnable<class_6880<class_1291>> cir) {
        ModConfig config = DisableFogMod.configManager.get();
        // The dimension is read on each call from the client's current world, so field_1687 must
        // be non-null whenever this fog function is queried.
        class_2960 dimension = class_310.method_1551().field_1687.method_27983().method_29177();

        // Fog não desativado nesta dimensão: comportamento vanilla
        if (!config.shouldDisableFog(dimension)) {
            cir.setReturnValue(class_1294.field_5919);
            cir.cancel();
            return;
        }

        // Fog desativado: mantém blindness só quando ENABLED, senão null
        cir.setReturnValue(config.resolve(dimension, s -> s.blindness) == FogState.ENABLED ? class_1294.field_5919 : null);
        // Any state other than ENABLED yields null, not just DISABLED.
        cir.cancel();
    }
}
