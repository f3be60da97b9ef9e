// Stand-in for Mod Menu's ModMenuApi: only the members this mod calls.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    // A mod without a config screen keeps this: its factory builds nothing.
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
