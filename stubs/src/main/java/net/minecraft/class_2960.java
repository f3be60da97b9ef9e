// Stand-in for Minecraft's intermediary Identifier (class_2960): the same identifier under its old name.
package net.minecraft;

import net.minecraft.resources.Identifier;

public class class_2960 extends Identifier {
    public class_2960(Identifier id) { super(id.getNamespace(), id.getPath()); }
}
