// Stand-in for Minecraft's intermediary StatusEffect (class_1291).
package net.minecraft;

import net.minecraft.world.effect.MobEffect;

public class class_1291 extends MobEffect {
    public class_1291(String name) { super(name); }
}
