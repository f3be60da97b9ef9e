/*
 * Mixin config plugin that decides, by the mixin's class-name prefix, whether each mixin is woven.
 * Only shouldApplyMixin has logic; the other hooks are empty or return null.
 */
package com.selrania.disablefog.mixin;

import com.selrania.disablefog.config.EarlyConfig;
import com.selrania.disablefog.utils.ModDetection;

import java.util.List;
import java.util.Set;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

/**
 * Applies the Iris mixins only with Iris (or Oculus) loaded and the early config's switch on;
 * every other mixin always applies.
 */
public class DisableFogMixinPlugin implements IMixinConfigPlugin {

    @Override
    public void onLoad(String mixinPackage) {
    }

    @Override
    public String getRefMapperConfig() {
        return null;
    }

    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        // Both prefixes end in a dot, so a sibling package whose name merely begins with iris is
        // not matched.
        if (mixinClassName.startsWith("com.selrania.disablefog.mixin.iris.")
                || mixinClassName.startsWith("com.selrania.disablefog.mixin.compat.iris.")) {
            // Both conditions must hold; for example, Iris loaded but enableIrisMixins=false in
            // the early file rejects CommonUniformsMixin, as IrisTest checks.
            return (ModDetection.IRIS || ModDetection.OCULUS) && EarlyConfig.readEnableIrisMixins();
        }
        return true;
    }

    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
    }

    @Override
    public List<String> getMixins() {
        return null;
    }

    @Override
    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }

    @Override
    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }
}
