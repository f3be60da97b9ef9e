// Stand-in for Fabric Loader: the config folder and the loaded mods, both set by the host.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private Path configDir;
    private final Set<String> loadedMods = new HashSet<>();

    public static FabricLoader getInstance() { return INSTANCE; }

    public Path getConfigDir() { return configDir; }

    public boolean isModLoaded(String id) { return loadedMods.contains(id); }

    /** Host side. */
    public void set(Path configDir, Collection<String> loadedMods) {
        this.configDir = configDir;
        this.loadedMods.clear();
        this.loadedMods.addAll(loadedMods);
    }
}
