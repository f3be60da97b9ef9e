// Stand-in for Minecraft's sound manager; nothing is played here.
package net.minecraft.client.sounds;

public class SoundManager {
}
