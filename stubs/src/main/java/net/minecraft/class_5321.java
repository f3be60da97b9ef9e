// Stand-in for Minecraft's intermediary RegistryKey (class_5321).
package net.minecraft;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class class_5321<T> extends ResourceKey<T> {
    public class_5321(Identifier identifier) { super(identifier); }

    /**
     * This makes a new identifier on each call, while Minecraft returns the one the key holds.
     */
    public class_2960 method_29177() { return new class_2960(identifier()); }
}
