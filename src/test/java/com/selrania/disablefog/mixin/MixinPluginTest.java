/*
 * Checks that the mixin plugin, with an empty mod list, skips each mixin whose name contains
 * "iris." and applies every other one, all asked against the same target class name.
 */
package com.selrania.disablefog.mixin;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;
import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MixinPluginTest {
    @Test
    void irisMixinsSkippedWithoutIrisOthersApplied(@TempDir Path configDir) {
        FabricLoader.getInstance().set(configDir, List.of());
        DisableFogMixinPlugin plugin = new DisableFogMixinPlugin();
        for (String mixin : List.of("iris.CommonUniformsMixin", "compat.iris.ReplaceIrisPreRenderSky", "BackgroundRendererMixin",
                "BlindnessFogFunctionMixin", "DarknessFogFunctionMixin", "CameraMixin", "FogDataAccessor")) {
            // The expected answer is the negation of contains("iris."), so both
            // iris.CommonUniformsMixin and compat.iris.ReplaceIrisPreRenderSky must be skipped;
            // the mixin name doubles as the failure message.
            assertEquals(!mixin.contains("iris."), plugin.shouldApplyMixin("net.minecraft.class_758", "com.selrania.disablefog.mixin." + mixin), mixin);
        }
    }
}
