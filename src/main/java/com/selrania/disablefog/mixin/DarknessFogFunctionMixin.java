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
 * Intercepta o efeito de status consultado pela função de fog de darkness.
 *
 * <p>Quando o fog não deve ser desativado na dimensão atual, retorna sempre o efeito de
 * darkness (comportamento vanilla). Caso contrário:
 * <ul>
 *   <li>darkness ENABLED → efeito de darkness</li>
 *   <li>demais estados → {@code null}</li>
 * </ul>
 */
@Mixin(targets = "net/minecraft/class_758$class_7284")
public class DarknessFogFunctionMixin {

    /**
     * Cancelling at HEAD skips the original method entirely, so the effect returned always comes
     * from this logic.
     */
    @Inject(method = "method_42590", at = @At("HEAD"), cancellable = true)
    private void injectGetMobEffect(CallbackInfoReturnable<class_6880<class_1291>> cir) {

        ModConfig config = DisableFogMod.configManager.get();
        // Looks up the current world's dimension every call, which requires field_1687 to be set
        // whenever darkness fog is evaluated.
        class_2960 dimension = class_310.method_1551().field_1687.method_27983().method_29177();

        // Fog não desativado nesta dimensão: comportamento vanilla
        if (!config.shouldDisableFog(dimension)) {
            cir.setReturnValue(class_1294.field_38092);
            cir.cancel();
            return;
        }

        // Fog desativado: mantém darkness só quando ENABLED, senão null
        cir.setReturnValue(config.resolve(dimension, s -> s.darkness) == FogState.ENABLED ? class_1294.field_38092 : null);
        // Null covers every non-ENABLED state; only ENABLED keeps the darkness effect.
        cir.cancel();
    }
}
