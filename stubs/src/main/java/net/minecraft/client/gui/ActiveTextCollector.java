// Stand-in for Minecraft's ActiveTextCollector: receives the lines a widget shows.
package net.minecraft.client.gui;

import net.minecraft.util.FormattedCharSequence;

public interface ActiveTextCollector {
    void accept(int x, int y, FormattedCharSequence text);
}
