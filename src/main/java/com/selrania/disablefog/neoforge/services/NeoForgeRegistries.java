/*
 * Registers key mappings on NeoForge by attaching listeners to a mod event bus that must be
 * assigned first.
 */
package com.selrania.disablefog.neoforge.services;

import com.selrania.disablefog.services.PlatformRegistries;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

public class NeoForgeRegistries implements PlatformRegistries {

    public static IEventBus modBus;

    @Override
    public void registerKeyMapping(KeyMapping keyMapping) {
        // A call made before modBus is set registers nothing.
        if (modBus != null) {
            modBus.addListener((RegisterKeyMappingsEvent e) -> e.register(keyMapping));
        }
    }
}
