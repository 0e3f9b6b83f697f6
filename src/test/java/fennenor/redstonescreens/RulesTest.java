/*
 * Checks the rules behind the jobs in three nested groups, each on a fresh Host: how the register
 * screen's typed values reach the server and what the server refuses, how the Screen Display's
 * pixels are filled and updated, and how the GUI helpers lay out and wire their widgets. The first
 * two groups drive real screens and packets through the host, while the GUI group calls the
 * helpers directly and presses widgets by hand.
 */
package fennenor.redstonescreens;

import static fennenor.redstonescreens.Host.click;
import static fennenor.redstonescreens.Host.settings;
import static fennenor.redstonescreens.Host.type;
import static fennenor.redstonescreens.Host.widgets;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import fennenor.redstonescreens.custom.block.DisplayRegisterBlock;
import fennenor.redstonescreens.custom.block.entity.DisplayRegisterBlockEntity;
import fennenor.redstonescreens.custom.screen.DisplayRegisterScreen;
import fennenor.redstonescreens.custom.screen.ScreenDisplayScreen;
import fennenor.redstonescreens.gui.GUI_Component;
import fennenor.redstonescreens.gui.GUI_Components;
import fennenor.redstonescreens.gui.GUI_Components.Direction;
import fennenor.redstonescreens.gui.custom.widget.StateWidget;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_339;
import net.minecraft.class_4068;
import net.minecraft.class_7529;
import net.minecraft.class_7842;
import net.minecraft.server.MinecraftServer;

import org.joml.Vector2i;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/** The rules the jobs rest on, grouped by part. */
class RulesTest {
    Host host;

    @BeforeEach
    void start() throws Exception {
        host = new Host();
    }

    @Nested
    class RegisterScreenAndServer {
        DisplayRegisterBlockEntity register;
        DisplayRegisterScreen screen;

        @BeforeEach
        void openRegister() {
            register = host.place(1, 0);
            screen = host.open(register);
            // Every test in this group starts with the X box focused, so typed characters change
            // x.
            click(screen, widgets(screen, class_7529.class).get(0));
        }

        @Test
        void xBeyond127ArrivesAsTheNextRow() {
            // Each keystroke is sent, ending with 130, which is past 127 and wraps into the next
            // row: x becomes 130 - 128 = 2 and y goes up by one.
            type(screen, "130");
            assertEquals(List.of(2, 1), List.of(register.x, register.y));
        }

        @Test
        void boxWithNoNumberSendsNothingAndTheNextDigitIsStored() {
            // Set after the screen opened, so only a packet from the box can change it.
            register.x = 7;
            // 259 is GLFW's backspace key; it empties the box, and an empty box sends no value.
            screen.method_25404(259, 0, 0);
            assertEquals(7, register.x);
            // A lone minus sign is no number either, so x stays 7, and the next digit is stored as
            // 4.
            type(screen, "-");
            assertEquals(7, register.x);
            type(screen, "4");
            assertEquals(4, register.x);
        }

        @Test
        void serverRefusesAFarPlayerAndAPositionWithoutRegister() {
            // At x 9.6 the player is too far from the register at (1, 64, 0), so the server
            // ignores the update.
            host.player.x = 9.6;
            type(screen, "5");
            assertEquals(List.of(0, 0, false, false, false), settings(register));

            host.player.x = 0.5;
            // The player is back in range, but with no block at the position the server finds no
            // register and ignores this update too.
            host.world.method_8501(register.method_11016(), null);
            type(screen, "6");
            assertEquals(List.of(0, 0, false, false, false), settings(register));
        }
    }

    @Nested
    class ScreenDisplayAndPixels {
        DisplayRegisterBlockEntity at(class_3218 world, int x, int y, int power) {
            // Each register block goes two further along x, with z equal to the cell's y, so block
            // positions and cells differ; only red is toggled.
            DisplayRegisterBlockEntity register = Host.place(world, x + 2, y);
            register.x = x;
            register.y = y;
            register.redToggled = true;
            host.power(register, power);
            return register;
        }

        @Test
        void usingSkipsUnpoweredRemovedAndOtherWorldRegisters() {
            at(host.world, 1, 0, 15);
            at(host.world, 2, 0, 0);
            DisplayRegisterBlockEntity removed = at(host.world, 3, 0, 15);
            host.world.method_8501(removed.method_11016(), null);
            // At the same place as the powered one, which is where a missed world check would look.
            at(new class_3218(new MinecraftServer()), 1, 0, 15);

            // An unpowered register's pixel would only repaint black, so its packets are counted.
            List<Integer> packets = new ArrayList<>();
            ClientPlayNetworking.PlayChannelHandler receiver = ClientPlayNetworking.RECEIVERS.get(DisplayRegisterBlock.BLOCK_ENTITY_SCREEN_SEND_PIXEL_UPDATE);
            // RECEIVERS is static and filled with putIfAbsent, so the finally below restores the
            // original receiver to keep this counting wrapper out of later tests.
            ClientPlayNetworking.RECEIVERS.put(DisplayRegisterBlock.BLOCK_ENTITY_SCREEN_SEND_PIXEL_UPDATE, (client, handler, buf, sender) -> {
                packets.add(1);
                receiver.receive(client, handler, buf, sender);
            });
            // Only the powered register that is in this world and still in place should arrive:
            // red 15 at cell (1, 0), index 1.
            short[] expected = new short[1024];
            expected[1] = 0xF00;
            try {
                assertArrayEquals(expected, host.useScreenDisplay().pixels);
            } finally {
                ClientPlayNetworking.RECEIVERS.put(DisplayRegisterBlock.BLOCK_ENTITY_SCREEN_SEND_PIXEL_UPDATE, receiver);
            }
            // A single packet shows that the unpowered register sent nothing at all, not merely a
            // black pixel.
            assertEquals(1, packets.size());
        }

        @Test
        void updateReplacesOnlyToggledChannelsAndPowerZeroClearsThem() {
            ScreenDisplayScreen screen = host.useScreenDisplay();
            // Puts a pixel already on screen with red 1, green 2 and blue 3.
            screen.pixels[1] = 0x123;
            DisplayRegisterBlockEntity register = at(host.world, 1, 0, 10);
            // Only red is toggled, so power 10 rewrites just the red digit to A, and power 0 then
            // sets it back to 0 while green and blue stay.
            assertEquals(0xA23, screen.pixels[1]);
            host.power(register, 0);
            assertEquals(0x023, screen.pixels[1]);
        }

        @Test
        void cellsOutside32By32AreIgnored() {
            ScreenDisplayScreen screen = host.useScreenDisplay();
            // x 40 and y 32 both fall outside 0 to 31, so neither may write any cell.
            at(host.world, 40, 0, 15);
            at(host.world, 0, 32, 15);
            assertArrayEquals(new short[1024], screen.pixels);
        }

        @Test
        void noPixelReachesAPlayerWhoseScreenDisplayIsClosed() {
            ScreenDisplayScreen screen = host.useScreenDisplay();
            // With field_7512 cleared, the player counts as having no Screen Display open, so no
            // pixel is sent to them.
            host.player.field_7512 = null;
            at(host.world, 1, 0, 15);
            assertEquals(0, screen.pixels[1]);
        }
    }

    @Nested
    class Gui {
        final GUI_Component component = new GUI_Component(new Vector2i(100, 20), new Vector2i(10, 20));

        static void press(List<class_4068> widgets, int index) {
            class_339 widget = (class_339) widgets.get(index);
            // Presses at the widget's top-left corner, which already counts as inside it.
            widget.method_25402(widget.x, widget.y, 0);
        }

        @Test
        void enumSwitchWrapsBothWays() {
            List<Integer> chosen = new ArrayList<>();
            // The switch is made of a back button, a label and a forward button, and it starts on
            // A.
            List<class_4068> widgets = GUI_Components.createEnumSwitch(new String[] {"A", "B", "C"}, 0, component, chosen::add);
            // Going back from index 0 wraps to 2 (C); going forward twice then moves from 2 to 0,
            // and then to 1.
            press(widgets, 0);
            assertEquals("C", ((class_7842) widgets.get(1)).method_25369().getString());
            press(widgets, 2);
            press(widgets, 2);
            assertEquals(List.of(2, 0, 1), chosen);
        }

        @Test
        void toggleWidgetFlipsAndCallsBack() {
            List<Boolean> states = new ArrayList<>(List.of(false));
            // The getter reads the latest state and the setter appends, so the list records every
            // change.
            List<class_4068> widgets = GUI_Components.createToggleWidget(List.of(), null, () -> states.get(states.size() - 1), states::add, component, class_2561.method_43470("T"));
            press(widgets, 0);
            assertEquals(1, ((StateWidget) widgets.get(0)).state);
            press(widgets, 0);
            assertEquals(List.of(false, true, false), states);
            assertEquals(0, ((StateWidget) widgets.get(0)).state);
        }

        @Test
        void layoutNumbersFollowTheComments() {
            // Neighbours sit 3 px from the 100 by 20 component at (10, 20): down is 20 + 20 + 3 =
            // 43, right is 10 + 100 + 3 = 113, up is 20 - 20 - 3 = -3, and left is 10 - 100 - 3 =
            // -93.
            assertEquals(new Vector2i(10, 43), GUI_Components.getNextPosition(component, Direction.Down));
            assertEquals(new Vector2i(113, 20), GUI_Components.getNextPosition(component, Direction.Right));
            assertEquals(new Vector2i(10, -3), GUI_Components.getNextPosition(component, Direction.Up));
            assertEquals(new Vector2i(-93, 20), GUI_Components.getNextPosition(component, Direction.Left));
            assertEquals(new Vector2i(10, 43), GUI_Components.getNextPosition(component.position, component.scale, Direction.Down));
            assertEquals(List.of(113, 43, 103), List.of(GUI_Components.getNextXPlacePosition(10, 100), GUI_Components.getNextYPlacePosition(20, 20), GUI_Components.getYBelowTitle(6, 87)));

            // A 30 px label ("ABCDE", 6 px a character here): the box starts 35 px in and is 115 wide.
            class_339 box = (class_339) GUI_Components.createTextBox(class_2561.method_43470("ABCDE"), class_2561.method_43473(), new GUI_Component(new Vector2i(150, 20), new Vector2i(10, 20)), text -> {}).get(1);
            assertEquals(List.of(45, 115), List.of(box.x, box.width));

            List<class_339> parts = GUI_Components.createEnumSwitch(new String[] {"A"}, 0, component, index -> {}).stream().map(widget -> (class_339) widget).toList();
            // The buttons are 20 wide with 3 px gaps: the back button starts at 10, the label at
            // 33 with width 100 - 2 * 20 - 2 * 3 = 54, and the forward button at 90, ending on the
            // component's edge at 110.
            assertEquals(List.of(10, 33, 54, 90, 110), List.of(parts.get(0).x, parts.get(1).x, parts.get(1).width, parts.get(2).x, parts.get(2).x + parts.get(2).width));
        }
    }
}
