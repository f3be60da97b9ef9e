/*
 * Holds the whole runtime configuration and answers per-dimension questions from it. A dimension's
 * entry, when present, can switch fog handling off there and override single categories, and any
 * category left DEFAULT falls back to the global settings.
 */
package com.selrania.disablefog.config;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class ModConfig {
    public boolean enabled = true;
    public boolean enablePatchIrisUniforms = true;
    public IrisUniformPatches irisUniforms = new IrisUniformPatches();
    public FogSettings global = FogSettings.createGlobal();
    public Map<Identifier, DimensionConfig> dimensions = new HashMap<>();

    /**
     * For example, with the dimension's water set to DEFAULT and the global water set to ENABLED,
     * this returns ENABLED, while a dimension lava of DISABLED wins outright. DEFAULT comes back
     * only if the global field is DEFAULT too.
     */
    public FogState resolve(Identifier dimension, FogStateAccessor accessor) {
        DimensionConfig dim = dimensions.get(dimension);
        if (dim != null) {
            FogState state = accessor.get(dim.fog);
            if (state != FogState.DEFAULT) return state;
        }
        return accessor.get(global);
    }

    /**
     * The master flag wins first. After that, a dimension with no entry counts as on, and an entry
     * applies its own enabled switch.
     */
    public boolean shouldDisableFog(Identifier dimension) {
        if (!enabled) return false;
        DimensionConfig dim = dimensions.get(dimension);
        return dim == null || dim.enabled;
    }

    /**
     * All three conditions must hold: fog disabling applies to the dimension, the patch master
     * flag is on, and the caller's per-uniform switch is on.
     */
    public boolean shouldPatchIrisUniform(Identifier dimension, boolean uniformEnabled) {
        return shouldDisableFog(dimension) && enablePatchIrisUniforms && uniformEnabled;
    }
}
