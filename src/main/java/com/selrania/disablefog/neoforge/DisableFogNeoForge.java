/*
 * Client-only NeoForge entry point: the constructor first registers a ConfigManagerNeoForge with
 * ConfigProvider, then builds and registers the fog config spec against this mod's container.
 */
package com.selrania.disablefog.neoforge;

import com.selrania.disablefog.config.ConfigProvider;
import com.selrania.disablefog.neoforge.config.ConfigManagerNeoForge;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

@Mod(value = "disablefog", dist = {Dist.CLIENT})
public final class DisableFogNeoForge {
    public DisableFogNeoForge(ModContainer container) {
        ConfigProvider.register(new ConfigManagerNeoForge());
        ConfigManagerNeoForge.init(container);
    }
}
