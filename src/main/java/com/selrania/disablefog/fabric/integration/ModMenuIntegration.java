/*
 * Gives Mod Menu a factory that opens this mod's configuration screen.
 */
package com.selrania.disablefog.fabric.integration;

import com.selrania.disablefog.gui.screens.ConfigurationScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The constructor reference serves as the factory, so each time Mod Menu asks, a new
        // ConfigurationScreen is built from the parent screen Mod Menu passes in.
        return ConfigurationScreen::new;
    }
}
