/*
 * Registers the block entity type that builds DisplayRegisterBlockEntity instances for the
 * DISPLAY_REGISTER block. Reading Block.DISPLAY_REGISTER makes Block initialize first, so the
 * block exists before this type is built; Init only triggers the load and logs.
 */
package fennenor.redstonescreens.custom;

import fennenor.redstonescreens.RedstoneScreens;
import fennenor.redstonescreens.custom.block.entity.DisplayRegisterBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class BlockEntity {
    public static final class_2591<DisplayRegisterBlockEntity> DISPLAY_REGISTER_BLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181, new class_2960(RedstoneScreens.MOD_ID, "display_register_block_entity"), FabricBlockEntityTypeBuilder.create(DisplayRegisterBlockEntity::new, Block.DISPLAY_REGISTER).build());

    public static void Init() {
        RedstoneScreens.LOGGER.info("Block Entities Init: " + RedstoneScreens.MOD_ID);
    }
}
