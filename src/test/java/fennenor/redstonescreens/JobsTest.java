/*
 * Drives each task of the mod end to end through a fresh Host: registration at start, the creative
 * tab, opening and editing a Display Register, keeping its settings through NBT, and the Screen
 * Display filling, repainting and drawing its cells. The GUI helpers are checked on a bare
 * DrawableHost that only records what gets registered. Each test reads its results from the block
 * entity, the screen's pixels or the drawn image, so no test depends on another.
 */
package fennenor.redstonescreens;

import static fennenor.redstonescreens.Host.click;
import static fennenor.redstonescreens.Host.settings;
import static fennenor.redstonescreens.Host.type;
import static fennenor.redstonescreens.Host.widgets;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fennenor.redstonescreens.custom.Block;
import fennenor.redstonescreens.custom.BlockEntity;
import fennenor.redstonescreens.custom.Item;
import fennenor.redstonescreens.custom.ItemGroups;
import fennenor.redstonescreens.custom.ScreenHandler;
import fennenor.redstonescreens.custom.block.DisplayRegisterBlock;
import fennenor.redstonescreens.custom.block.entity.DisplayRegisterBlockEntity;
import fennenor.redstonescreens.custom.screen.DisplayRegisterScreen;
import fennenor.redstonescreens.custom.screen.ScreenDisplayScreen;
import fennenor.redstonescreens.gui.DrawableHost;
import fennenor.redstonescreens.gui.GUI_Component;
import fennenor.redstonescreens.gui.GUI_Components;
import fennenor.redstonescreens.gui.custom.widget.StateWidget;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1761;
import net.minecraft.class_1935;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_6379;
import net.minecraft.class_7529;
import net.minecraft.class_7923;

import org.joml.Vector2i;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** One test a job of the mod, each through the mod as the host starts it. */
class JobsTest {
    Host host;

    @BeforeEach
    void start() throws Exception {
        // A new Host per test gives a new world and player; the client and the receiver maps are
        // static and carry over between tests.
        host = new Host();
    }

    static class_2960 id(String path) {
        return new class_2960(RedstoneScreens.MOD_ID, path);
    }

    @Test
    void loadingRegistersEverything() throws Exception {
        // Each lookup by id must return the very object the mod's classes hold, not merely an
        // equal one.
        assertSame(Block.DISPLAY_REGISTER, class_7923.field_41175.get(id("display_register")));
        assertSame(Block.DISPLAY_REGISTER.method_8389(), class_7923.field_41178.get(id("display_register")));
        assertSame(BlockEntity.DISPLAY_REGISTER_BLOCK_ENTITY, class_7923.field_41181.get(id("display_register_block_entity")));
        assertSame(ScreenHandler.DISPLAY_REGISTER_SCREEN_HANDLER, class_7923.field_41187.get(id("display_register")));
        assertSame(ScreenHandler.SCREEN_DISPLAY_SCREEN_HANDLER, class_7923.field_41187.get(id("screen_display")));
        assertSame(Item.SCREEN_DISPLAY, class_7923.field_41178.get(id("screen_display")));
        assertSame(ItemGroups.REDSTONE_SCREENS, class_7923.field_44687.get(id("redstone_screens_item_group")));
        // Both packet channels need a receiver after start: the server side handles register edits
        // and the client side handles pixels.
        assertTrue(ServerPlayNetworking.RECEIVERS.containsKey(DisplayRegisterScreen.SCREEN_BLOCK_ENTITY_SEND_UPDATE));
        assertTrue(ClientPlayNetworking.RECEIVERS.containsKey(DisplayRegisterBlock.BLOCK_ENTITY_SCREEN_SEND_PIXEL_UPDATE));
        // The data generator must be the first fabric-datagen entrypoint.
        assertInstanceOf(RedstoneScreensDataGenerator.class, StandInLoader.entrypoints("fabric-datagen").get(0));
    }

    @Test
    void creativeTabListsBothWithScreenDisplayIcon() {
        class_1761 group = class_7923.field_44687.get(id("redstone_screens_item_group"));
        assertEquals("Redstone Screens", group.getDisplayName().getString());
        assertSame(Item.SCREEN_DISPLAY, group.getIcon().getItem());
        // Entries are checked in order: the Screen Display item first, then the register's block
        // item.
        assertEquals(List.of(Item.SCREEN_DISPLAY, Block.DISPLAY_REGISTER.method_8389()), group.getEntries().stream().map(class_1935::method_8389).toList());
    }

    @Test
    void usingRegisterOpensItsScreenWithStoredValues() {
        DisplayRegisterBlockEntity register = host.place(1, 0);
        // These values are set before the screen opens, to show that the screen reads the stored
        // state.
        register.x = 5;
        register.y = 3;
        register.greenToggled = true;
        DisplayRegisterScreen screen = host.open(register);
        assertEquals(List.of("5", "3"), widgets(screen, class_7529.class).stream().map(class_7529::method_44405).toList());
        // A state of 1 means on and 0 means off, and the second toggle is the green one.
        assertEquals(List.of(0, 1, 0), widgets(screen, StateWidget.class).stream().map(toggle -> toggle.state).toList());
        // Rendering only has to finish without an exception here.
        screen.method_25394(new class_332(427, 240), 0, 0, 0);
    }

    @Test
    void editingRegisterStoresTheWholeState() {
        DisplayRegisterBlockEntity register = host.place(1, 0);
        DisplayRegisterScreen screen = host.open(register);
        List<class_7529> boxes = widgets(screen, class_7529.class);
        click(screen, boxes.get(0));
        // The letter leaves no trace in the stored number, so x ends up as 12.
        type(screen, "1a2");
        click(screen, boxes.get(1));
        type(screen, "3");
        // Index 1 is the green toggle, which gives the false, true, false channels asserted below.
        click(screen, widgets(screen, StateWidget.class).get(1));
        assertEquals(List.of(12, 3, false, true, false), settings(register));
        // The server's update marks the block entity dirty as well as changing its values.
        assertTrue(register.dirty);
    }

    @Test
    void registerKeepsSettingsThroughNbt() {
        DisplayRegisterBlockEntity register = host.place(1, 0);
        register.x = 127;
        register.y = 9;
        register.redToggled = true;
        register.blueToggled = true;
        // A new block entity at the same position and state starts at its defaults, so every value
        // it ends up with must come from the NBT.
        DisplayRegisterBlockEntity reloaded = new DisplayRegisterBlockEntity(register.method_11016(), register.method_11010());
        reloaded.method_11014(register.method_38244());
        assertEquals(List.of(127, 9, true, false, true), settings(reloaded));
    }

    @Test
    void usingScreenDisplayOpensItAndPoweredRegistersSendTheirPixel() {
        DisplayRegisterBlockEntity register = host.place(1, 0);
        register.x = 2;
        register.y = 1;
        register.blueToggled = true;
        host.power(register, 7);
        // Registers that are already powered when the item is used send their pixel at that point.
        ScreenDisplayScreen screen = host.useScreenDisplay();
        // Cell (2, 1) is index 1 * 32 + 2 = 34, and blue alone at power 7 gives 0x007.
        assertEquals(0x007, screen.pixels[32 + 2]);
    }

    @Test
    void redstoneChangePaintsThePixelOfAnOpenScreenDisplay() {
        DisplayRegisterBlockEntity register = host.place(1, 0);
        register.x = 4;
        register.y = 2;
        register.redToggled = true;
        register.greenToggled = true;
        ScreenDisplayScreen screen = host.useScreenDisplay();
        // With the display open, a power change repaints the cell at once: 12 is hex C in both red
        // and green, giving 0xCC0, and power 0 clears the cell.
        host.power(register, 12);
        assertEquals(0xCC0, screen.pixels[2 * 32 + 4]);
        host.power(register, 0);
        assertEquals(0, screen.pixels[2 * 32 + 4]);
    }

    @Test
    void screenDisplayDrawsBordersInteriorAndCells() {
        DisplayRegisterBlockEntity register = host.place(1, 0);
        register.redToggled = true;
        register.greenToggled = true;
        host.power(register, 8);
        ScreenDisplayScreen screen = host.useScreenDisplay();
        // 427 by 240 is the size the centring comment below works from.
        class_332 context = new class_332(427, 240);
        screen.method_25394(context, 0, 0, 0);
        // The panel is centred on 427 by 240: the outer border starts at (118, 28), the interior
        // and cell (0, 0) at (120, 30).
        assertEquals(0xFF323232, context.image.getRGB(118, 100));
        // (300, 200) lies inside the interior but on no lit cell, so it stays black.
        assertEquals(0xFF000000, context.image.getRGB(300, 200));
        // Cell (0, 0) starts at (120, 30), so (122, 32) is inside it; power 8 in red and green is
        // 0x880, and each 4-bit digit widens to a byte by repeating itself (8 becomes 0x88).
        assertEquals(0xFF888800, context.image.getRGB(122, 32));
    }

    @Test
    void guiHelpersBuildWorkingWidgetsOnAHost() {
        List<Object> registered = new ArrayList<>();
        DrawableHost drawableHost = new DrawableHost() {
            @Override
            public <T extends class_364 & class_4068 & class_6379> T registerDrawable(T drawable) {
                registered.add(drawable);
                return drawable;
            }
        };
        List<Object> events = new ArrayList<>();
        // The box sits below a title, and the button goes directly beneath the box.
        GUI_Component box = new GUI_Component(new Vector2i(100, 20), new Vector2i(10, GUI_Components.getYBelowTitle(6, 0)));
        GUI_Component button = new GUI_Component(new Vector2i(40, 20), GUI_Components.getNextPosition(box, GUI_Components.Direction.Down));
        box.GUI = GUI_Components.createTextBox(class_2561.method_43470("N:"), class_2561.method_43470("0"), box, events::add);
        button.GUI = GUI_Components.createButtonWidget(class_2561.method_43470("Go"), button, events::add);
        box.registerGUI_Component(drawableHost);
        button.registerGUI_Component(drawableHost);

        // The text box registers two widgets, a label and then the box itself, and the button
        // registers one, so index 1 is the box and index 2 is the button.
        assertEquals(3, registered.size());
        ((class_7529) registered.get(1)).method_25400('7', 0);
        class_339 pressed = (class_339) registered.get(2);
        pressed.method_25402(pressed.x + 1, pressed.y + 1, 0);
        // The button's callback receives true when it is pressed.
        assertEquals(List.of("07", true), events);
    }
}
