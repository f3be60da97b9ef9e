// Stand-in for Minecraft's KeyMapping: counts clicks and hands them out through consumeClick.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    private final String name;
    private final Category category;
    private int clickCount;

    /**
     * The input type and key code are ignored here, while Minecraft binds the mapping to that
     * default key.
     */
    public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) {
        this.name = name;
        this.category = category;
    }

    public String getName() { return name; }

    public Category getCategory() { return category; }

    /** Host side: one press of the bound key. */
    public void click() { clickCount++; }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) { return new Category(id); }

        public Component label() {
            return Component.translatable("key.category." + id.getNamespace() + "." + id.getPath());
        }
    }
}
