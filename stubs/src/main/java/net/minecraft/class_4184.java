// Stand-in for Minecraft's intermediary Camera (class_4184): the same camera under its old names.
package net.minecraft;

import net.minecraft.client.Camera;

public class class_4184 extends Camera {
    public class_5636 method_19334() {
        return switch (getFluidInCamera()) {
            case LAVA -> class_5636.field_27885;
            case WATER -> class_5636.field_27886;
            case POWDER_SNOW -> class_5636.field_27887;
            default -> class_5636.field_27888;
        };
    }
}
