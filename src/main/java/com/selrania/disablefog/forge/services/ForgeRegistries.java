/*
 * Each call adds a listener that registers the key mapping once Forge fires its key-mapping
 * registration event, so calls must come before it.
 */
package com.selrania.disablefog.forge.services;

import com.selrania.disablefog.services.PlatformRegistries;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;

public class ForgeRegistries implements PlatformRegistries {
    @Override
    public void registerKeyMapping(KeyMapping keyMapping) {
        RegisterKeyMappingsEvent.BUS.addListener(event -> event.register(keyMapping));
    }
}
