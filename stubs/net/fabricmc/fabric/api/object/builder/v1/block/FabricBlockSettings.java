// Stand-in for Fabric API's FabricBlockSettings, not part of the mod: the stand-in's settings hold
// nothing, so a copy is a new one.
package net.fabricmc.fabric.api.object.builder.v1.block;

import net.minecraft.class_4970;

public class FabricBlockSettings extends class_4970.class_2251 {
    public static FabricBlockSettings copyOf(class_4970 block) {
        return new FabricBlockSettings();
    }
}
