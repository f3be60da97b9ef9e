// Stand-in for Minecraft's LivingEntity: an entity that carries effects.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Set<Holder<MobEffect>> effects = new HashSet<>();

    public LivingEntity(Level level) { super(level); }

    public boolean hasEffect(Holder<MobEffect> effect) { return effects.contains(effect); }

    /**
     * This takes a bare effect with no duration or amplifier, unlike Minecraft, which takes an
     * effect instance.
     */
    public void addEffect(Holder<MobEffect> effect) { effects.add(effect); }

    public void removeAllEffects() { effects.clear(); }
}
