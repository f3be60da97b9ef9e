// Stand-in for Forge's ModContainer: only the members this mod calls, plus the host-side lookup.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

public class ModContainer {
    private final String modId;
    private final Map<Class<?>, Supplier<?>> extensions = new HashMap<>();

    public ModContainer(String modId) {
        this.modId = modId;
    }

    public String getModId() {
        return modId;
    }

    public <T> void registerExtensionPoint(Class<T> type, Supplier<T> extension) {
        extensions.put(type, extension);
    }

    // Host side: the registered extension of this type, made fresh by its supplier.
    public <T> Optional<T> getCustomExtension(Class<T> type) {
        return Optional.ofNullable(extensions.get(type)).map(supplier -> type.cast(supplier.get()));
    }
}
