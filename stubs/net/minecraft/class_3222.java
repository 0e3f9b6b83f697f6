// Stand-in for Minecraft 1.20.1's ServerPlayerEntity (intermediary class_3222), not part of the
// mod: it opens handled screens the way the server and the client do together.
package net.minecraft;

import java.util.OptionalInt;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;

public class class_3222 extends class_1657 {
    private int nextSyncId;

    public class_3222(class_3218 world, double x, double y, double z) {
        super(world, x, y, z);
        world.method_18456().add(this);
    }

    /**
     * The server builds its handler and writes the opening data; the client, when it plays as this
     * player, builds its own handler from that data and shows the screen registered for its type.
     */
    @Override
    public OptionalInt method_17355(class_3908 factory) {
        int syncId = ++nextSyncId;
        field_7512 = factory.createMenu(syncId, inventory, this);
        class_2540 buf = PacketByteBufs.create();
        ((ExtendedScreenHandlerFactory) factory).writeScreenOpeningData(this, buf);

        class_310 client = class_310.method_1551();
        if (client.player == this) {
            class_1703 handler = ((ExtendedScreenHandlerType<?>) field_7512.method_17358()).create(syncId, inventory, buf);
            client.setScreen(class_3929.create(handler, inventory, factory.method_5476()));
        }
        return OptionalInt.of(syncId);
    }

    /** A right-click on the block at pos. */
    public class_1269 useBlock(class_2338 pos) {
        class_2680 state = method_37908().method_8320(pos);
        return state.method_26204().method_9534(state, method_37908(), pos, this, class_1268.MAIN_HAND, null);
    }

    /** A right-click with the item in hand. */
    public class_1271<class_1799> useItem() {
        return method_5998(class_1268.MAIN_HAND).getItem().method_7836(method_37908(), this, class_1268.MAIN_HAND);
    }
}
