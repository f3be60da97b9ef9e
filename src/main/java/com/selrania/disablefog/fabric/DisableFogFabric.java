/*
 * At client start, registers the Fabric config manager with the shared provider, then loads its
 * settings so lookups return them.
 */
package com.selrania.disablefog.fabric;

import com.selrania.disablefog.config.ConfigProvider;
import com.selrania.disablefog.fabric.config.ConfigManagerFabric;

import net.fabricmc.api.ClientModInitializer;

public class DisableFogFabric implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ConfigProvider.register(new ConfigManagerFabric());
        ConfigManagerFabric.init();
    }
}
