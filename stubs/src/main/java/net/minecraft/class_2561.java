// Stand-in for Minecraft's intermediary Text (class_2561): a Component under its old name.
package net.minecraft;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public interface class_2561 extends Component {
    static MutableComponent method_43471(String key) { return Component.translatable(key); }
}
