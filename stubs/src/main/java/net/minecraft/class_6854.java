// Stand-in for Minecraft's intermediary FogShape (class_6854).
package net.minecraft;

public enum class_6854 {}
