/*
 * Answers the shared runtime questions on NeoForge: a mod counts as present when the loading mod
 * list has a file for its id, and configs use FML's config path.
 */
package com.selrania.disablefog.neoforge;

import com.selrania.disablefog.services.PlatformRuntimeInformation;

import java.nio.file.Path;

import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.fml.loading.LoadingModList;

public class NeoForgeRuntimeInformation implements PlatformRuntimeInformation {
    @Override
    public boolean isModInLoadingList(String modId) {
        return LoadingModList.get().getModFileById(modId) != null;
    }

    @Override
    public Path getConfigDir() {
        return FMLPaths.CONFIGDIR.get();
    }
}
