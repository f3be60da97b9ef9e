// Stand-in for Minecraft's intermediary BackgroundRenderer (class_758): its fog types.
package net.minecraft;

public class class_758 {
    public enum class_4596 { field_20945, field_20946 }
}
