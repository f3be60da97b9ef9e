// Stand-in for NeoForge's LoadingModList: the mods found at start, set by the host.
package net.neoforged.fml.loading;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class LoadingModList {
    private static final LoadingModList INSTANCE = new LoadingModList();

    private final Set<String> modIds = new HashSet<>();

    public static LoadingModList get() { return INSTANCE; }

    /** The id of the mod's file, or null when no loaded mod has this id. */
    public String getModFileById(String modId) { return modIds.contains(modId) ? modId : null; }

    /** Host side. */
    public void set(Collection<String> modIds) {
        this.modIds.clear();
        this.modIds.addAll(modIds);
    }
}
