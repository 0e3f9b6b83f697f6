// The example host: it starts the mod through the stand-in loader, makes a world, a player and the
// client, then does what a player would and prints what each step shows. Not part of the mod.

import fennenor.redstonescreens.custom.block.entity.DisplayRegisterBlockEntity;
import fennenor.redstonescreens.custom.screen.ScreenDisplayScreen;
import fennenor.redstonescreens.gui.custom.widget.StateWidget;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_437;
import net.minecraft.class_7529;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * The client is one shared object; setting its player below ties the client to this program's
 * player.
 */
public class Example {
    static final class_310 CLIENT = class_310.method_1551();

    public static void main(String[] args) throws Exception {
        // With no argument, the rendered image goes to target/screen_display.png, relative to the
        // working directory.
        Path png = Path.of(args.length > 0 ? args[0] : "target/screen_display.png");
        // Runs before any registry lookup below, because the mod's blocks, items and item group
        // can only be found by id once the mod has started.
        StandInLoader.start();

        class_3218 world = new class_3218(new MinecraftServer());
        class_3222 player = new class_3222(world, 0.5, 64, 0.5);
        // Packets go through CLIENT.player: client sends go out as this player, and server sends
        // arrive only when they are addressed to this player.
        CLIENT.player = player;

        class_1761 group = class_7923.field_44687.get(id("redstone_screens_item_group"));
        System.out.println("Item group: " + group.getDisplayName().getString() + ", icon " + itemId(group.getIcon()));
        for (class_1935 entry : group.getEntries()) {
            System.out.println("  entry " + itemId(new class_1799(entry)));
        }

        // Both registers share one block state, but each position gets its own block entity, which
        // method_8321 reads back later.
        class_2680 register = new class_2680(class_7923.field_41175.get(id("display_register")));
        class_2338 first = new class_2338(1, 64, 0);
        class_2338 second = new class_2338(2, 64, 1);
        world.method_8501(first, register);
        world.method_8501(second, register);
        System.out.println("Placed Display Registers at " + first + " and " + second);

        // Each edit opens the register's screen, sets X and Y and clicks the named toggles, and
        // the values reach the block entity before edit returns.
        edit(player, first, "5", "3", "R", "B");
        edit(player, second, "10", "7", "G");

        // A toggled channel's hex digit takes the power level and an untoggled one stays 0, so
        // power 15 with red and blue on reads 0xF0F.
        world.setReceivedRedstonePower(first, 15);
        world.setReceivedRedstonePower(second, 9);
        System.out.println("Redstone power: 15 into " + first + ", 9 into " + second);

        // Using the item in the main hand opens the Screen Display, and registers that are powered
        // at that moment send their pixels into it.
        player.method_6122(class_1268.MAIN_HAND, new class_1799(class_7923.field_41178.get(id("screen_display"))));
        player.useItem();
        // field_1755 holds the screen the client has open, and the cast throws if using the item
        // opened a different screen.
        ScreenDisplayScreen display = (ScreenDisplayScreen) CLIENT.field_1755;
        System.out.println("Used the Screen Display: " + CLIENT.field_1755.getClass().getSimpleName());
        printCell(display, world, first);
        printCell(display, world, second);

        // With the display already open, a power change repaints the cell at once, so each toggled
        // digit of the first cell drops from F to 5.
        world.setReceivedRedstonePower(first, 5);
        System.out.println("Redstone power: 5 into " + first);
        printCell(display, world, first);

        // The context is an image the size of the client, so rendering with the mouse at (0, 0)
        // draws the panel into it, and save writes that image as the PNG.
        class_332 context = new class_332(CLIENT.width, CLIENT.height);
        display.method_25394(context, 0, 0, 0);
        context.save(png);
        System.out.println("Rendered the screen to " + png);

        // method_38244 produces the NBT, and feeding it to a fresh block entity through
        // method_11014 gives back x, y and the three toggles.
        DisplayRegisterBlockEntity saved = (DisplayRegisterBlockEntity) world.method_8321(first);
        System.out.println("NBT of " + first + ": " + saved.method_38244());
        DisplayRegisterBlockEntity reloaded = new DisplayRegisterBlockEntity(first, register);
        reloaded.method_11014(saved.method_38244());
        System.out.println("Read back: " + describe(reloaded));
    }

    /** Uses the register, types x and y into its boxes and clicks the named toggles. */
    static void edit(class_3222 player, class_2338 pos, String x, String y, String... toggles) {
        // Using the block opens the register's screen as the client's current screen.
        player.useBlock(pos);
        class_437 screen = CLIENT.field_1755;
        // Widgets are taken in the order the screen added them, and the prints below treat that
        // order as the X box first, then the Y box.
        List<class_7529> boxes = screen.children.stream().filter(c -> c instanceof class_7529).map(c -> (class_7529) c).toList();
        List<StateWidget> switches = screen.children.stream().filter(c -> c instanceof StateWidget).map(c -> (StateWidget) c).toList();
        System.out.println("Used the register at " + pos + ": " + screen.getClass().getSimpleName());
        System.out.println("  X box shows " + shown(boxes.get(0)) + ", Y box shows " + shown(boxes.get(1)));
        for (StateWidget toggle : switches) {
            System.out.println("  toggle " + toggle.method_25369().getString() + " is " + (toggle.state == 1 ? "on" : "off"));
        }

        // A click focuses a box so the typed characters go to it, and each keystroke is sent on
        // its own, so typing 10 stores 1 and then 10.
        click(screen, boxes.get(0));
        type(screen, x);
        click(screen, boxes.get(1));
        type(screen, y);
        for (StateWidget toggle : switches) {
            // Toggles are matched by their exact label text, so a name that matches no label
            // clicks nothing.
            if (List.of(toggles).contains(toggle.method_25369().getString())) {
                click(screen, toggle);
            }
        }
        // Packets run as direct calls, so the server has already stored the edit by the time the
        // block entity is read here.
        System.out.println("  typed X " + x + ", Y " + y + ", clicked " + String.join(" ", toggles) + " -> block entity " + describe((DisplayRegisterBlockEntity) player.method_37908().method_8321(pos)));
    }

    static void click(class_437 screen, class_339 widget) {
        // Clicks at the widget's centre, halving in double so that odd sizes are not rounded down.
        screen.method_25402(widget.x + widget.width / 2.0, widget.y + widget.height / 2.0, 0);
    }

    static void type(class_437 screen, String text) {
        for (char c : text.toCharArray()) {
            screen.method_25400(c, 0);
        }
    }

    static String shown(class_7529 box) {
        // An empty box shows its placeholder, and the print marks that case to tell it apart from
        // typed text.
        return box.method_44405().isEmpty() ? "'" + box.placeholder.getString() + "' (placeholder)" : "'" + box.method_44405() + "'";
    }

    static void printCell(ScreenDisplayScreen display, class_3218 world, class_2338 pos) {
        DisplayRegisterBlockEntity register = (DisplayRegisterBlockEntity) world.method_8321(pos);
        // pixels is a 32-wide grid stored row by row: cell (5, 3) is index 3 * 32 + 5 = 101,
        // printed as three hex digits, one per colour channel.
        System.out.printf("  cell (%d, %d) from %s: 0x%03X%n", register.x, register.y, pos, display.pixels[register.y * 32 + register.x]);
    }

    static String describe(DisplayRegisterBlockEntity register) {
        return "x " + register.x + ", y " + register.y + ", red " + register.redToggled + ", green " + register.greenToggled + ", blue " + register.blueToggled;
    }

    static String itemId(class_1799 stack) {
        return String.valueOf(class_7923.field_41178.getId(stack.getItem()));
    }

    static class_2960 id(String path) {
        return new class_2960("redstone-screens", path);
    }
}
