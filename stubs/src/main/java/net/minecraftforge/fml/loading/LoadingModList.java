// Stand-in for Forge's LoadingModList: only the members this mod calls, plus a host-side setter.
package net.minecraftforge.fml.loading;

import java.util.Collection;
import java.util.Set;

public final class LoadingModList {
    private static volatile Set<String> loadedModIds = Set.of();

    private LoadingModList() {
    }

    // Host side: the ids of the mods being loaded.
    public static void setLoadedModIds(Collection<String> modIds) {
        loadedModIds = Set.copyOf(modIds);
    }

    // Forge gives the mod's file here; the stand-in gives the id itself, or null when no such mod is loaded.
    public static Object getModFileById(String modId) {
        return loadedModIds.contains(modId) ? modId : null;
    }
}
