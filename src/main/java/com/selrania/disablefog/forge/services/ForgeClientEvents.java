/*
 * Runs each registered task after every client tick by adding a listener to the Forge post-tick
 * event bus.
 */
package com.selrania.disablefog.forge.services;

import com.selrania.disablefog.services.PlatformClientEvents;

import net.minecraftforge.event.TickEvent;

public class ForgeClientEvents implements PlatformClientEvents {
    @Override
    public void registerEndClientTick(Runnable runnable) {
        TickEvent.ClientTickEvent.Post.BUS.addListener(event -> runnable.run());
    }
}
