/*
 * Exposes whether a mod id is loaded and where the config directory is, through one implementation
 * obtained from Services.load.
 */
package com.selrania.disablefog.services;

import java.nio.file.Path;

public interface PlatformRuntimeInformation {

    PlatformRuntimeInformation INSTANCE = Services.load(PlatformRuntimeInformation.class);

    static PlatformRuntimeInformation getInstance() { return INSTANCE; }

    boolean isModInLoadingList(String modId);

    Path getConfigDir();
}
