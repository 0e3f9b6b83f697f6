/*
 * Client GUI for one display register: two text boxes for x and y and three R, G, B toggles, laid
 * out from the centred panel. On init it copies the flags and coordinates held by its handler, and
 * every edit resends the whole state to the server. Packets use the same order as the block
 * entity's opening data and the same x + y * 128 packing.
 */
package fennenor.redstonescreens.custom.screen;

import fennenor.redstonescreens.custom.block.entity.DisplayRegisterBlockEntity;
import fennenor.redstonescreens.custom.screen.handler.DisplayRegisterScreenHandler;
import fennenor.redstonescreens.gui.DrawableHost;
import fennenor.redstonescreens.gui.GUI_Component;
import fennenor.redstonescreens.gui.GUI_Components;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1661;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_465;
import net.minecraft.class_6379;
import net.minecraft.class_757;

import org.joml.Vector2i;

public class DisplayRegisterScreen extends class_465<DisplayRegisterScreenHandler> implements DrawableHost {
    public static final class_2960 TEXTURE = new class_2960("redstone-screens", "textures/gui/back_plate.png");

    /**
     * Each toggle list holds the inactive texture first and the active one second.
     */
    public static final List<class_2960> RED_TOGGLE_TEXTURES = List.of(
        new class_2960("redstone-screens", "textures/gui/red_unactive.png"),
        new class_2960("redstone-screens", "textures/gui/red_active.png")
    );
    public static final class_2960 RED_HOVERED_TEXTURE = new class_2960("redstone-screens", "textures/gui/red_hovered.png");

    public static final List<class_2960> GREEN_TOGGLE_TEXTURES = List.of(
            new class_2960("redstone-screens", "textures/gui/green_unactive.png"),
            new class_2960("redstone-screens", "textures/gui/green_active.png")
    );
    public static final class_2960 GREEN_HOVERED_TEXTURE = new class_2960("redstone-screens", "textures/gui/green_hovered.png");

    public static final List<class_2960> BLUE_TOGGLE_TEXTURES = List.of(
            new class_2960("redstone-screens", "textures/gui/blue_unactive.png"),
            new class_2960("redstone-screens", "textures/gui/blue_active.png")
    );
    public static final class_2960 BLUE_HOVERED_TEXTURE = new class_2960("redstone-screens", "textures/gui/blue_hovered.png");

    public boolean redToggled;
    public boolean greenToggled;
    public boolean blueToggled;

    public DisplayRegisterScreen(DisplayRegisterScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // Panel is 109 by 66; the player-inventory label is placed at y 1000, far outside that
        // panel.
        field_2792 = 109;
        field_2779 = 66;
        field_25270 = 1000;
    }

    @Override
    public <T extends class_364 & class_4068 & class_6379> T registerDrawable(T drawable) {
        return this.method_37063(drawable);
    }

    public String x = "0";
    public String y = "0";

    /**
     * Indices into the local component array; the Y box sits at index 0 although it is laid out
     * after the X box.
     */
    static final int POS_Y_TEXTBOX = 0;
    static final int POS_X_TEXTBOX = 1;
    static final int RED = 2;
    static final int GREEN = 3;
    static final int BLUE = 4;

    @Override
    protected void method_25426() {
        super.method_25426();

        this.redToggled = field_2797.redToggled;
        this.greenToggled = field_2797.greenToggled;
        this.blueToggled = field_2797.blueToggled;

        // Top-left corner of the centred panel, e.g. a 427-wide window gives (427 - 109) / 2 =
        // 159.
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;

        // The title position is set before layout because getYBelowTitle reads it to place the
        // first row.
        field_25268 = 6;
        field_25267 = 8;

        // Coordinates are kept as text so the boxes can hold partial input; they are parsed only
        // when a packet is built.
        this.x = String.valueOf(field_2797.x);
        this.y = String.valueOf(field_2797.y);

        // The array only carries positions between calls; each component registers its widget with
        // this screen, so the array is not kept after init.
        GUI_Component[] guiComponents = new GUI_Component[5];

        // pos x
        guiComponents[POS_X_TEXTBOX] = new GUI_Component(new Vector2i(45, 20), new Vector2i(x + 8, GUI_Components.getYBelowTitle(field_25268, y)));

        // pos y
        guiComponents[POS_Y_TEXTBOX] = new GUI_Component(
            new Vector2i(45, 20),
            GUI_Components.getNextPosition(guiComponents[POS_X_TEXTBOX], GUI_Components.Direction.Right)
        );

        // red
        guiComponents[RED] = new GUI_Component(new Vector2i(20, 20), GUI_Components.getNextPosition(guiComponents[POS_X_TEXTBOX], GUI_Components.Direction.Down));

        // green
        guiComponents[GREEN] = new GUI_Component(new Vector2i(20, 20), GUI_Components.getNextPosition(guiComponents[RED], GUI_Components.Direction.Right));

        // blue
        guiComponents[BLUE] = new GUI_Component(new Vector2i(20, 20), GUI_Components.getNextPosition(guiComponents[GREEN], GUI_Components.Direction.Right));

        class_2561 defaultXText;
        if (this.x.isEmpty()) {
            defaultXText = class_2561.method_43471("redstone-screens.gui.display_register_screen_data.x_internal");
        } else {
            defaultXText = class_2561.method_43470(this.x);
        }

        guiComponents[POS_X_TEXTBOX].GUI = GUI_Components.createTextBox(
            class_2561.method_43471("redstone-screens.gui.display_register_screen_data.x_prefix"),
            defaultXText,
            guiComponents[POS_X_TEXTBOX],
            (input) -> {
                // The raw text is stored unparsed and the full state is resent, not just x.
                this.x = input;
                sendDataPacket();
            }
        );
        guiComponents[POS_X_TEXTBOX].registerGUI_Component(this);

        class_2561 defaultYText;
        if (this.x.isEmpty()) {
            defaultYText = class_2561.method_43471("redstone-screens.gui.display_register_screen_data.y_internal");
        } else {
            defaultYText = class_2561.method_43470(this.y);
        }

        guiComponents[POS_Y_TEXTBOX].GUI = GUI_Components.createTextBox(
            class_2561.method_43471("redstone-screens.gui.display_register_screen_data.y_prefix"),
            defaultYText,
            guiComponents[POS_Y_TEXTBOX],
            (input) -> {
                this.y = input;
                sendDataPacket();
            }
        );
        guiComponents[POS_Y_TEXTBOX].registerGUI_Component(this);

        guiComponents[RED].GUI = GUI_Components.createToggleWidget(
            RED_TOGGLE_TEXTURES, RED_HOVERED_TEXTURE, () -> redToggled,
            (val) -> {
                redToggled = val;
                sendDataPacket();
            },
            guiComponents[RED],
            class_2561.method_43470("R")
        );
        guiComponents[RED].registerGUI_Component(this);

        guiComponents[GREEN].GUI = GUI_Components.createToggleWidget(
            GREEN_TOGGLE_TEXTURES, GREEN_HOVERED_TEXTURE, () -> greenToggled,
            (val) -> {
                greenToggled = val;
                sendDataPacket();
            },
            guiComponents[GREEN],
            class_2561.method_43470("G")
        );
        guiComponents[GREEN].registerGUI_Component(this);

        guiComponents[BLUE].GUI = GUI_Components.createToggleWidget(
            BLUE_TOGGLE_TEXTURES, BLUE_HOVERED_TEXTURE, () -> blueToggled,
            (val) -> {
                blueToggled = val;
                sendDataPacket();
            },
            guiComponents[BLUE],
            class_2561.method_43470("B")
        );
        guiComponents[BLUE].registerGUI_Component(this);
    }

    /**
     * Channel id for the client-to-server update; the server receiver has to listen on this same
     * id.
     */
    public static final class_2960 SCREEN_BLOCK_ENTITY_SEND_UPDATE = new class_2960("redstone-screens", "screen_block-entity_send-update");

    public void sendDataPacket() {
        class_2540 buf = PacketByteBufs.create();
        // The target is the handler's block entity position, written first to match the
        // opening-data layout.
        buf.method_10807(field_2797.blockEntity.method_11016());

        buf.writeBoolean(redToggled);
        buf.writeBoolean(greenToggled);
        buf.writeBoolean(blueToggled);

        // Non-digits are stripped first, so "-5" reads as 5 and "1a2" as 12. While a box holds no
        // digits, or digits beyond Integer.MAX_VALUE, nothing is sent and the register keeps its
        // last value. Values are not range-checked here: x 130 with y 0 packs to 130, which the
        // block entity unpacks as x 2, y 1.
        int xy;
        try {
            xy = Integer.parseInt(x.replaceAll("\\D","")) + (Integer.parseInt(y.replaceAll("\\D","")) * DisplayRegisterBlockEntity.MAX_SIZE);
        } catch (NumberFormatException e) {
            return;
        }

        buf.writeInt(xy);

        // The send happens on every edit, including toggle clicks, with all three flags and the
        // packed coordinate each time.
        ClientPlayNetworking.send(SCREEN_BLOCK_ENTITY_SEND_UPDATE, buf);
    }
    
    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Shader, colour and texture are set before drawing so the plate is drawn untinted with
        // the back-plate texture.
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        RenderSystem.setShaderTexture(0, TEXTURE);
        
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;
        
        // Draws the back plate stretched to the panel size with 6-pixel edges kept unscaled,
        // sampling a 256 by 256 texture.
        context.method_48587(TEXTURE, x, y, field_2792, field_2779, 6, 6, 6, 6, 256, 256, 0, 0);
    }
    
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The dimmed background is drawn before super so the panel and widgets appear on top of
        // it.
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
