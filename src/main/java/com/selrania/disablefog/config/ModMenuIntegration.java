/*
 * Gives Mod Menu a config screen factory only when Cloth Config's ConfigBuilder class loads, and
 * returns null otherwise. The factory passes the parent screen to AutoConfig and casts the result.
 */
package com.selrania.disablefog.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.class_437;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        try {
            // The class is probed reflectively, so a missing Cloth Config lands in the catch
            // instead of breaking.
            Class.forName("me.shedaniel.clothconfig2.api.ConfigBuilder");
            return parent -> (class_437) AutoConfig.getConfigScreen(FogConfig.class, parent).get();
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
            return null;
        }
    }
}
