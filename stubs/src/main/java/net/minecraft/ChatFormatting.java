// Stand-in for Minecraft's ChatFormatting: the text styles this mod uses.
package net.minecraft;

public enum ChatFormatting {
    GREEN, RED, WHITE, GRAY, BOLD
}
