/*
 * Mixin generates a getter and a setter for each of three fields of the targeted nested type, used
 * by casting an instance of it to this interface.
 */
package com.selrania.disablefog.mixin;

import net.minecraft.class_6854;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Acesso aos campos de início, fim e forma dos dados de fog.
 */
@Mixin(targets = "net/minecraft/class_758$class_7285")
public interface FogDataAccessor {

    /**
     * Targets the same field as getStart, so a value written here is what getStart returns.
     */
    @Accessor("field_38340")
    void setStart(float start);

    @Accessor("field_38341")
    void setEnd(float end);

    @Accessor("field_38342")
    void setShape(class_6854 shape);

    @Accessor("field_38340")
    float getStart();

    @Accessor("field_38341")
    float getEnd();

    @Accessor("field_38342")
    class_6854 getShape();
}
