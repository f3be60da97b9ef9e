// Stand-in for Minecraft's Holder: a reference to a registered value.
package net.minecraft.core;

import net.minecraft.class_6880;

public interface Holder<T> {
    T value();

    static <T> Holder<T> direct(T value) { return new class_6880.Direct<>(value); }
}
