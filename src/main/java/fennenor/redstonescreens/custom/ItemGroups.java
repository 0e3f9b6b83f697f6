/*
 * Registers a creative item group titled by the translation key, with the screen display item as
 * its icon, listing the screen display item and then the display register block. Because it reads
 * Item and Block statics, those classes finish registering first.
 */
package fennenor.redstonescreens.custom;

import fennenor.redstonescreens.RedstoneScreens;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ItemGroups {
    public static final class_1761 REDSTONE_SCREENS = class_2378.method_10230(class_7923.field_44687, new class_2960(RedstoneScreens.MOD_ID, "redstone_screens_item_group"), FabricItemGroup.builder().method_47321(class_2561.method_43471("redstone-screens.group.redstone_screens_title")).method_47320(() -> new class_1799(Item.SCREEN_DISPLAY)).method_47317((displayContext, entries) -> {
        entries.method_45421(Item.SCREEN_DISPLAY);

        entries.method_45421(Block.DISPLAY_REGISTER);
    }).method_47324());

    public static void Init() {
        RedstoneScreens.LOGGER.info("Group Init: " + RedstoneScreens.MOD_ID);
    }
}
