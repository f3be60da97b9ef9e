// Stand-in for Minecraft's intermediary RegistryEntry (class_6880): a Holder under its old name.
package net.minecraft;

import net.minecraft.core.Holder;

public interface class_6880<T> extends Holder<T> {
    record Direct<T>(T value) implements class_6880<T> {
        @Override
        public String toString() { return String.valueOf(value); }
    }
}
