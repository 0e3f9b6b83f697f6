/*
 * A redstone-driven pixel source: each display register block entity stores a target pixel (x, y)
 * and which color channels it drives. Using the block on the server opens its screen. On the
 * server, any neighbor change reads the redstone power at the block and sends that pixel's color
 * to each player in the world who has a ScreenDisplayHandler open; RedstoneScreens applies it on
 * the client.
 */
package fennenor.redstonescreens.custom.block;

import fennenor.redstonescreens.RedstoneScreens;
import fennenor.redstonescreens.custom.block.entity.DisplayRegisterBlockEntity;
import fennenor.redstonescreens.custom.screen.handler.ScreenDisplayHandler;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2464;
import net.minecraft.class_2540;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class DisplayRegisterBlock extends class_2237 implements class_2343 {
    public DisplayRegisterBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new DisplayRegisterBlockEntity(pos, state);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!world.field_9236) {
            // The entity is cast directly; if no entity is present, the value is null and no
            // screen opens.
            class_3908 screenHandlerFactory = ((DisplayRegisterBlockEntity) world.method_8321(pos));

            if (screenHandlerFactory != null) {
                player.method_17355(screenHandlerFactory);
            }
        }

        return class_1269.field_5812;
    }


    /**
     * Packet id for server-to-client pixel updates; the client reads position, pixel index, packed
     * color, then three channel flags, in that order.
     */
    public static final class_2960 BLOCK_ENTITY_SCREEN_SEND_PIXEL_UPDATE = new class_2960(RedstoneScreens.MOD_ID, "block-entity_screen_send-pixel-update");

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        // Runs only on the server, since the send path casts world to class_3218.
        if (!world.field_9236) {
            world.method_8503();

            // Send screen pixel update
            sendScreenSendPixelUpdate(world, pos);
        }
    }

    public void sendScreenSendPixelUpdate(class_1937 world, class_2338 pos) {
        for (class_3222 player : ((class_3218) world).method_18456()) {
            if (player.field_7512 instanceof ScreenDisplayHandler) {

                // A fresh buffer is built for each player, because each send uses its own buffer.
                class_2540 buf = PacketByteBufs.create();
                // Write the block pos
                buf.method_10807(pos);

                // idx of pixel
                DisplayRegisterBlockEntity blockEntity = (DisplayRegisterBlockEntity) world.method_8321(pos);
                assert blockEntity != null;
                // Pixel index is x + y * MAX_SIZE, the inverse of the server receiver's % and /:
                // with x 3, y 2 and MAX_SIZE 16 it is 35.
                buf.writeInt(blockEntity.x + blockEntity.y * DisplayRegisterBlockEntity.MAX_SIZE);

                // pixel color
                int redstonePower = world.method_49804(pos);

                // Each enabled channel puts the power, 0 to 15, in its own 4-bit slot, red
                // highest: power 10 with red and blue on gives 10 << 8 + 10 = 2570.
                buf.writeInt((blockEntity.redToggled   ? redstonePower << 8 : 0) +
                             (blockEntity.greenToggled ? redstonePower << 4 : 0) +
                             (blockEntity.blueToggled  ? redstonePower : 0));

                // The three flags follow the color in red, green, blue order, matching the
                // client's reads.
                buf.writeBoolean(blockEntity.redToggled);
                buf.writeBoolean(blockEntity.greenToggled);
                buf.writeBoolean(blockEntity.blueToggled);

                // send packet
                ServerPlayNetworking.send(player, BLOCK_ENTITY_SCREEN_SEND_PIXEL_UPDATE, buf);
            }
        }
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // Returns field_11458 in place of the inherited render type.
        return class_2464.field_11458;
    }
}
