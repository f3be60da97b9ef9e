package com.selrania.disablefog.services;

public interface PlatformClientEvents {

    /**
     * Resolved once on interface initialization; getInstance always returns that same object.
     */
    PlatformClientEvents INSTANCE = Services.load(PlatformClientEvents.class);

    static PlatformClientEvents getInstance() { return INSTANCE; }

    /** Registers a callback run at the end of every client tick. */
    void registerEndClientTick(Runnable callback);
}
