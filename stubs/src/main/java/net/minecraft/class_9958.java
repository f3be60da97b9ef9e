// Stand-in for Minecraft's intermediary Fog (class_9958): the no-fog value.
package net.minecraft;

public record class_9958(float start, float end) {
    public static final class_9958 field_53065 = new class_9958(Float.MAX_VALUE, Float.MAX_VALUE);
}
