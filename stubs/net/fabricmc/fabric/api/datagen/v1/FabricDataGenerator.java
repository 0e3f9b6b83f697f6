// Stand-in for Fabric API's FabricDataGenerator, not part of the mod: only its name is used.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}
