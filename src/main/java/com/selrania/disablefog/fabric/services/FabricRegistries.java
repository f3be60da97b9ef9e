/*
 * Fabric version of the platform registry service, which hands each key mapping to Fabric's key
 * mapping helper for registration.
 */
package com.selrania.disablefog.fabric.services;

import com.selrania.disablefog.services.PlatformRegistries;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;

public class FabricRegistries implements PlatformRegistries {

    @Override
    public void registerKeyMapping(KeyMapping keyMapping) {
        KeyMappingHelper.registerKeyMapping(keyMapping);
    }
}
