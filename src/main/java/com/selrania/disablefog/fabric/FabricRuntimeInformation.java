/*
 * Answers the shared runtime questions on Fabric by asking the loader directly: whether a mod id
 * is loaded, and which directory holds config files.
 */
package com.selrania.disablefog.fabric;

import com.selrania.disablefog.services.PlatformRuntimeInformation;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class FabricRuntimeInformation implements PlatformRuntimeInformation {
    @Override
    public boolean isModInLoadingList(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }

    @Override
    public Path getConfigDir() {
        return FabricLoader.getInstance().getConfigDir();
    }
}
