// Stand-in for Minecraft's intermediary StatusEffects (class_1294): the same holders as MobEffects.
package net.minecraft;

import net.minecraft.world.effect.MobEffects;

@SuppressWarnings("unchecked")
public final class class_1294 {
    public static final class_6880<class_1291> field_5919 = (class_6880<class_1291>) (Object) MobEffects.BLINDNESS;
    public static final class_6880<class_1291> field_38092 = (class_6880<class_1291>) (Object) MobEffects.DARKNESS;
}
