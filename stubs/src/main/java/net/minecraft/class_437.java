// Stand-in for Minecraft's intermediary Screen (class_437): a Screen under its old name.
package net.minecraft;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class class_437 extends Screen {
    public class_437(Component title) { super(title); }
}
