/*
 * Answers platform queries on Forge by reporting whether a mod id has a mod file in Forge's
 * loading mod list and where Forge's config directory is.
 */
package com.selrania.disablefog.forge;

import com.selrania.disablefog.services.PlatformRuntimeInformation;

import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.fml.loading.LoadingModList;

public class ForgeRuntimeInformation implements PlatformRuntimeInformation {
    @Override
    public boolean isModInLoadingList(String modId) {
        return isModDiscovered(modId);
    }

    /**
     * Static so callers need no instance; an id with no matching mod file gives false.
     */
    public static boolean isModDiscovered(String modID) {
        return LoadingModList.get().getModFileById(modID) != null;
    }

    @Override
    public Path getConfigDir() {
        return FMLPaths.CONFIGDIR.get();
    }
}
