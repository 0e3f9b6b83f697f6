/*
 * Builds one fresh server world with a player in it, points the shared client at that player, and
 * gives the tests short ways to place, power and use Display Registers, use the Screen Display
 * item, and drive a screen's widgets by clicks and typed characters. Packets pass directly between
 * the client and the player it plays as, so open, click and type take effect on the server at
 * once.
 */
package fennenor.redstonescreens;

import fennenor.redstonescreens.custom.Block;
import fennenor.redstonescreens.custom.Item;
import fennenor.redstonescreens.custom.block.entity.DisplayRegisterBlockEntity;
import fennenor.redstonescreens.custom.screen.DisplayRegisterScreen;
import fennenor.redstonescreens.custom.screen.ScreenDisplayScreen;

import java.util.List;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_339;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;

/**
 * The host's part, as the example plays it: the mod started through the stand-in loader, a new
 * world, and a player standing in it whom the client plays as.
 */
class Host {
    /**
     * One client serves every Host, and each constructor makes its own player the one the client
     * plays as.
     */
    static final class_310 CLIENT = class_310.method_1551();

    final class_3218 world = new class_3218(new MinecraftServer());
    final class_3222 player = new class_3222(world, 0.5, 64, 0.5);

    Host() throws Exception {
        StandInLoader.start();
        CLIENT.player = player;
    }

    /**
     * Static so that a test can place a register in a different world; the block goes at y 64,
     * with x and z as given.
     */
    static DisplayRegisterBlockEntity place(class_3218 world, int x, int z) {
        class_2338 pos = new class_2338(x, 64, z);
        world.method_8501(pos, new class_2680(Block.DISPLAY_REGISTER));
        return (DisplayRegisterBlockEntity) world.method_8321(pos);
    }

    DisplayRegisterBlockEntity place(int x, int z) {
        return place(world, x, z);
    }

    void power(DisplayRegisterBlockEntity register, int power) {
        // Sets the power in the register's own world, which need not be this host's world.
        register.method_10997().setReceivedRedstonePower(register.method_11016(), power);
    }

    DisplayRegisterScreen open(DisplayRegisterBlockEntity register) {
        player.useBlock(register.method_11016());
        // Returns the screen that using the block opened.
        return (DisplayRegisterScreen) CLIENT.field_1755;
    }

    ScreenDisplayScreen useScreenDisplay() {
        player.method_6122(class_1268.MAIN_HAND, new class_1799(Item.SCREEN_DISPLAY));
        player.useItem();
        return (ScreenDisplayScreen) CLIENT.field_1755;
    }

    static <T> List<T> widgets(class_437 screen, Class<T> type) {
        // Keeps the screen's order of children, so the first text box in the list is the X box.
        return screen.children.stream().filter(type::isInstance).map(type::cast).toList();
    }

    static void click(class_437 screen, class_339 widget) {
        screen.method_25402(widget.x + widget.width / 2.0, widget.y + widget.height / 2.0, 0);
    }

    static void type(class_437 screen, String text) {
        for (char c : text.toCharArray()) {
            screen.method_25400(c, 0);
        }
    }

    static List<Object> settings(DisplayRegisterBlockEntity register) {
        // Ordered x, y, red, green, blue, so assertions can compare the result against a List.of.
        return List.of(register.x, register.y, register.redToggled, register.greenToggled, register.blueToggled);
    }
}
