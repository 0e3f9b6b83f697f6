/*
 * Registers the display register block and a matching block item under the same mod id and name
 * when the class first loads; Init only triggers that load and logs.
 */
package fennenor.redstonescreens.custom;

import fennenor.redstonescreens.RedstoneScreens;
import fennenor.redstonescreens.custom.block.DisplayRegisterBlock;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class Block {
    /**
     * Settings are copied from class_2246.field_10282, so the new block starts with that block's
     * properties.
     */
    public static final class_2248 DISPLAY_REGISTER = Register("display_register", new DisplayRegisterBlock(FabricBlockSettings.copyOf(class_2246.field_10282)));

    public static class_2248 Register(String name, class_2248 block) {
        RegisterItem(name, block);
        return class_2378.method_10230(class_7923.field_41175, new class_2960(RedstoneScreens.MOD_ID, name), block);
    }

    public static class_1792 RegisterItem(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960(RedstoneScreens.MOD_ID, name), new class_1747(block, new FabricItemSettings()));
    }

    public static void Init() {
        RedstoneScreens.LOGGER.info("Blocks Init: " + RedstoneScreens.MOD_ID);
    }
}
