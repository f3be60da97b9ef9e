/*
 * Adapts the shared end-of-client-tick hook to NeoForge by subscribing a listener on the game-wide
 * event bus.
 */
package com.selrania.disablefog.neoforge.services;

import com.selrania.disablefog.services.PlatformClientEvents;

import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class NeoForgeClientEvents implements PlatformClientEvents {

    @Override
    public void registerEndClientTick(Runnable handler) {
        // Runs the handler once after every client tick.
        NeoForge.EVENT_BUS.addListener((ClientTickEvent.Post e) -> handler.run());
    }
}
