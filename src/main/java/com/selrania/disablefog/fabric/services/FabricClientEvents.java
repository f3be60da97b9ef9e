/*
 * Fabric version of the platform tick hook, which runs a given callback at the end of every client
 * tick.
 */
package com.selrania.disablefog.fabric.services;

import com.selrania.disablefog.services.PlatformClientEvents;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class FabricClientEvents implements PlatformClientEvents {

    @Override
    public void registerEndClientTick(Runnable onTick) {
        // The client instance is dropped, so callbacks take no arguments. Each call adds another
        // listener instead of replacing an earlier one.
        ClientTickEvents.END_CLIENT_TICK.register(client -> onTick.run());
    }
}
