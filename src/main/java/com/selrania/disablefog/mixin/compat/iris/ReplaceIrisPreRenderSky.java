/*
 * A mixin on LevelRenderer that declares no fields, methods or injections.
 */
package com.selrania.disablefog.mixin.compat.iris;

import net.minecraft.client.renderer.LevelRenderer;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(LevelRenderer.class)
public abstract class ReplaceIrisPreRenderSky {
}
