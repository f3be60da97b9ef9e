// Stand-in for Minecraft's connection: the levels the server reports.
package net.minecraft.client.multiplayer;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public record ClientPacketListener(Set<ResourceKey<Level>> levels) {
}
