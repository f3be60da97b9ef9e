// Stand-in for Forge's LoadingModList: only the members this mod calls, plus a host-side setter.
package net.minecraftforge.fml.loading;

import java.util.Collection;
import java.util.Set;

public final class LoadingModList {
    private static final LoadingModList INSTANCE = new LoadingModList();

    private volatile Set<String> loadedModIds = Set.of();

    private LoadingModList() {
    }

    public static LoadingModList get() {
        return INSTANCE;
    }

    // Host side: the ids of the mods being loaded.
    public void setLoadedModIds(Collection<String> modIds) {
        loadedModIds = Set.copyOf(modIds);
    }

    // Forge gives the mod's file here; the stand-in gives the id itself, or null when no such mod is loaded.
    public Object getModFileById(String modId) {
        return loadedModIds.contains(modId) ? modId : null;
    }
}
