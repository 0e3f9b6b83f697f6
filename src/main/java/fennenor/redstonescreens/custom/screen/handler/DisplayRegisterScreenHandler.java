/*
 * Carries the position and the packed x/y grid value of a display register block to its screen. A
 * client-side constructor rebuilds these from a network buffer in a fixed read order. A
 * server-side constructor copies them from the block entity. The handler itself holds no slots.
 */
package fennenor.redstonescreens.custom.screen.handler;

import fennenor.redstonescreens.custom.ScreenHandler;
import fennenor.redstonescreens.custom.block.entity.DisplayRegisterBlockEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2540;

public class DisplayRegisterScreenHandler extends class_1703 {

    public final DisplayRegisterBlockEntity blockEntity;

    public int x;
    public int y;
    public boolean redToggled;
    public boolean greenToggled;
    public boolean blueToggled;

    public DisplayRegisterScreenHandler(int syncId, class_1661 playerInventory, class_2540 buf) {
        super(ScreenHandler.DISPLAY_REGISTER_SCREEN_HANDLER, syncId);
        // The reads must follow the order the writer used: block position, the red, green and blue
        // flags, then the packed coordinate int.
        class_2338 pos = buf.method_10811();
        this.redToggled = buf.readBoolean();
        this.greenToggled = buf.readBoolean();
        this.blueToggled = buf.readBoolean();
        // x and y are packed into a single int as y * 128 + x
        int xy = buf.readInt();
        // The packed value splits back into x and y only when x lies in 0 to MAX_SIZE - 1; for
        // example, 3 * MAX_SIZE + 5 gives x 5 and y 3.
        this.x = xy % DisplayRegisterBlockEntity.MAX_SIZE;
        this.y = xy / DisplayRegisterBlockEntity.MAX_SIZE;
        // Looks the block entity up at the decoded position in the player's world; any other
        // entity type there fails the cast with a ClassCastException.
        this.blockEntity = (DisplayRegisterBlockEntity) playerInventory.field_7546.method_37908().method_8321(pos);
    }

    /**
     * The three toggle flags are not set here, so they keep Java's default of false.
     */
    public DisplayRegisterScreenHandler(int syncId, class_1661 playerInventory, DisplayRegisterBlockEntity blockEntity) {
        super(ScreenHandler.DISPLAY_REGISTER_SCREEN_HANDLER, syncId);
        this.blockEntity = blockEntity;
        this.x = blockEntity.x;
        this.y = blockEntity.y;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return null;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
    }
}
