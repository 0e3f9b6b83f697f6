/*
 * Registers the screen display item under the mod id when the class loads; Init only triggers that
 * load and logs, and the item's behavior lives in ScreenDisplay.
 */
package fennenor.redstonescreens.custom;

import fennenor.redstonescreens.RedstoneScreens;
import fennenor.redstonescreens.custom.item.ScreenDisplay;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class Item {
    public static final class_1792 SCREEN_DISPLAY = Register("screen_display", new ScreenDisplay(new FabricItemSettings()));

    public static class_1792 Register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960(RedstoneScreens.MOD_ID, name), item);
    }

    public static void Init() {
        RedstoneScreens.LOGGER.info("Item Init: " + RedstoneScreens.MOD_ID);
    }
}
