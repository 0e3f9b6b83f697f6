/*
 * Opens a screen when the item is used on the server, with an empty opening payload. It then
 * pushes a pixel update from every tracked display register in the user's world whose block is
 * still a DisplayRegisterBlock and whose position has power above zero. The screen is opened
 * before those updates are sent.
 */
package fennenor.redstonescreens.custom.item;

import fennenor.redstonescreens.custom.block.DisplayRegisterBlock;
import fennenor.redstonescreens.custom.block.entity.DisplayRegisterBlockEntity;
import fennenor.redstonescreens.custom.screen.handler.ScreenDisplayHandler;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class ScreenDisplay extends class_1792 {
    public ScreenDisplay(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (!world.field_9236) {
            user.method_17355(new ExtendedScreenHandlerFactory() {
                @Override
                public void writeScreenOpeningData(class_3222 player, class_2540 buf) {}

                @Override
                public class_2561 method_5476() {
                    return class_2561.method_43471("redstone-screens.gui.screen_display.title");
                }

                @Override
                public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player) {
                    return new ScreenDisplayHandler(syncId);
                }
            });

            // Only reached when the world is not the client world, so it is cast to the server
            // world type.
            class_3218 serverWorld = (class_3218) world;

            for (DisplayRegisterBlockEntity displayRegister : DisplayRegisterBlockEntity.INSTANCES) {
                // INSTANCES holds registers from every loaded world, so those in other worlds are
                // skipped by identity.
                if (displayRegister.method_10997() != serverWorld) {
                    continue;
                }
                class_2338 pos = displayRegister.method_11016();

                class_2248 block = displayRegister.method_11010().method_26204();

                // The entity can still be tracked while its position holds a different block, so
                // the block type is checked before the cast below.
                if (!(block instanceof DisplayRegisterBlock)) {
                    continue;
                }

                // Registers with a power value of 0 or less send nothing.
                int power = serverWorld.method_49804(pos);

                if (power <= 0) {
                    continue;
                }

                ((DisplayRegisterBlock) block).sendScreenSendPixelUpdate(serverWorld, pos);
            }
        }

        // The held stack is returned unchanged; the second argument is true only on the client.
        return class_1271.method_29237(user.method_5998(hand), world.field_9236);
    }
}
