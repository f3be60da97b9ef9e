// Stand-in for Forge's FMLPaths: only the members this mod calls, plus a host-side setter.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    private Path path;

    public Path get() {
        if (path == null) throw new IllegalStateException(name() + " has not been set");
        return path;
    }

    // Host side.
    public void set(Path path) {
        this.path = path;
    }
}
