// Stand-in for Minecraft's Options: the controls list and the narrator option.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class Options {
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    /**
     * Minecraft's narrator option holds a NarratorStatus, not a Boolean.
     */
    private final OptionInstance<Boolean> narrator = new OptionInstance<>("options.narrator",
            OptionInstance.cachedConstantTooltip(Component.empty()), (caption, value) -> Component.literal("" + value),
            null, null, false, value -> {});

    public OptionInstance<?> narrator() { return narrator; }
}
