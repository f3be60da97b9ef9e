// Stand-in for Minecraft's intermediary MinecraftClient (class_310): the same client under its old names.
package net.minecraft;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;

public class class_310 extends Minecraft {
    public class_638 field_1687;

    public static class_310 method_1551() { return (class_310) Minecraft.getInstance(); }

    @Override
    public void setLevel(ClientLevel level, ClientPacketListener connection) {
        super.setLevel(level, connection);
        field_1687 = (class_638) level;
    }
}
