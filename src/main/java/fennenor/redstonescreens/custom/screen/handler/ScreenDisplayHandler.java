/*
 * Opens a screen of the screen-display type with no slots and no state. Each of the three
 * constructors passes only the type and syncId to the superclass and ignores its other arguments,
 * so they all produce identical handlers.
 */
package fennenor.redstonescreens.custom.screen.handler;

import fennenor.redstonescreens.custom.ScreenHandler;
import fennenor.redstonescreens.custom.block.entity.DisplayRegisterBlockEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2540;

public class ScreenDisplayHandler extends class_1703 {

    public ScreenDisplayHandler(int syncId, class_1661 playerInventory, class_2540 buf) {
        super(ScreenHandler.SCREEN_DISPLAY_SCREEN_HANDLER, syncId);
    }

    public ScreenDisplayHandler(int syncId, class_1661 playerInventory, DisplayRegisterBlockEntity blockEntity) {
        super(ScreenHandler.SCREEN_DISPLAY_SCREEN_HANDLER, syncId);
    }

    public ScreenDisplayHandler(int syncId) {
        super(ScreenHandler.SCREEN_DISPLAY_SCREEN_HANDLER, syncId);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return null;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }
}
