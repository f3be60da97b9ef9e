/*
 * Lets shared code register key mappings through an implementation obtained from Services.load.
 */
package com.selrania.disablefog.services;

import net.minecraft.client.KeyMapping;

public interface PlatformRegistries {

    PlatformRegistries INSTANCE = Services.load(PlatformRegistries.class);

    static PlatformRegistries getInstance() { return INSTANCE; }

    void registerKeyMapping(KeyMapping keyMapping);
}
