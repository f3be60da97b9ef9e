/*
 * Fabric client entry point: when Fabric initializes the client, it runs the shared startup logic
 * inherited from DisableFogMod.
 */
package com.selrania.disablefog.fabric;

import com.selrania.disablefog.DisableFogMod;

import net.fabricmc.api.ClientModInitializer;

public class FabricDisableFogMod extends DisableFogMod implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        super.init();
    }
}
