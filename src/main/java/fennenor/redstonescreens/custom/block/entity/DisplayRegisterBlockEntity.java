/*
 * Keeps one display register's packed coordinate and three colour-channel flags, saves them to NBT
 * and sends them to the client when its screen opens. Coordinates are stored as one int, x + y *
 * MAX_SIZE, and split back with % and /. Entities attached to a non-client world are put in the
 * shared weak set INSTANCES and taken out on removal, which lets other code walk every loaded
 * server-side register.
 */
package fennenor.redstonescreens.custom.block.entity;

import fennenor.redstonescreens.custom.BlockEntity;
import fennenor.redstonescreens.custom.screen.handler.DisplayRegisterScreenHandler;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class DisplayRegisterBlockEntity extends class_2586 implements ExtendedScreenHandlerFactory {
    public int x;
    public int y;

    public boolean redToggled;
    public boolean greenToggled;
    public boolean blueToggled;

    /**
     * Stride for packing x and y into one int; x round-trips only while it stays in 0..127, e.g. x
     * 5, y 3 packs to 389, and 389 % 128 = 5, 389 / 128 = 3.
     */
    public static final int MAX_SIZE = 128;

    public DisplayRegisterBlockEntity(class_2338 pos, class_2680 state) {
        super(BlockEntity.DISPLAY_REGISTER_BLOCK_ENTITY, pos, state);
    }
    
    @Override
    public void writeScreenOpeningData(class_3222 serverPlayerEntity, class_2540 packetByteBuf) {
        // The order here, position, then red, green and blue flags, then packed xy, is the layout
        // the reading side has to follow.
        packetByteBuf.method_10807(this.field_11867);

        packetByteBuf.writeBoolean(redToggled);
        packetByteBuf.writeBoolean(greenToggled);
        packetByteBuf.writeBoolean(blueToggled);

        packetByteBuf.writeInt(x + (y * MAX_SIZE));
    }
    
    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("redstone-screens.gui.display_register.title");
    }
    
    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new DisplayRegisterScreenHandler(syncId, playerInventory, this);
    }
    
    @Override
    public void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        // Keys missing from older saves read back as 0 and false on load, so such a register
        // starts at x 0, y 0 with every channel off.
        nbt.method_10569("redstone-screens.display_register.xy", x + (y * MAX_SIZE));

        nbt.method_10556("redstone-screens.display_register.red_toggled", redToggled);
        nbt.method_10556("redstone-screens.display_register.green_toggled", greenToggled);
        nbt.method_10556("redstone-screens.display_register.blue_toggled", blueToggled);
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        x = (nbt.method_10550("redstone-screens.display_register.xy") % MAX_SIZE);
        y = nbt.method_10550("redstone-screens.display_register.xy") / MAX_SIZE;

        redToggled = nbt.method_10577("redstone-screens.display_register.red_toggled");
        greenToggled = nbt.method_10577("redstone-screens.display_register.green_toggled");
        blueToggled = nbt.method_10577("redstone-screens.display_register.blue_toggled");
    }

    /**
     * Weak keys let entities that are no longer referenced elsewhere drop out of the set without
     * an explicit removal; the set is not synchronized.
     */
    public static final Set<DisplayRegisterBlockEntity> INSTANCES = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void method_31662(class_1937 world) {
        super.method_31662(world);
        // Only server-world entities are tracked, so any walk over INSTANCES sees server state and
        // never client copies.
        if (!world.field_9236) {
            INSTANCES.add(this);
        }
    }

    @Override
    public void method_11012() {
        super.method_11012();
        INSTANCES.remove(this);
    }
}
