// Stand-in for Minecraft's intermediary ClientWorld (class_638): the same world under its old names.
package net.minecraft;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class class_638 extends ClientLevel {
    public class_638(ResourceKey<Level> dimension) { super(dimension); }

    public class_5321<Level> method_27983() { return new class_5321<>(dimension().identifier()); }
}
