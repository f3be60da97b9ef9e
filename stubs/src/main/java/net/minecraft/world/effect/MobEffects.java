// Stand-in for Minecraft's MobEffects: the two effects that bring fog.
package net.minecraft.world.effect;

import net.minecraft.class_1291;
import net.minecraft.core.Holder;

public final class MobEffects {
    public static final Holder<MobEffect> BLINDNESS = Holder.direct(new class_1291("blindness"));
    public static final Holder<MobEffect> DARKNESS = Holder.direct(new class_1291("darkness"));
}
