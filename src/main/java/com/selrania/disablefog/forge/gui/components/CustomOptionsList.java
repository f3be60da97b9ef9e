/*
 * Options list whose clearEntries is public, so ConfigurationScreen in another package can empty
 * and refill it on each rebuild.
 */
package com.selrania.disablefog.forge.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;

public class CustomOptionsList extends OptionsList {

    public CustomOptionsList(Minecraft minecraft, int width, OptionsSubScreen screen) {
        super(minecraft, width, screen);
    }

    @Override
    public void clearEntries() {
        super.clearEntries();
    }
}
