/*
 * Client GUI that draws a 32 by 32 pixel buffer scaled into a 188-pixel square inside a dark
 * border. Init stores the position of a single text-box slot, and the border position is derived
 * from that slot, so init must run before any drawing. The background pass draws the plate, two
 * outlines and a black field; the render pass recomputes cell positions every frame and fills one
 * rectangle per pixel. updatePixel merges incoming colours into the buffer one 4-bit channel at a
 * time.
 */
package fennenor.redstonescreens.custom.screen;

import fennenor.redstonescreens.custom.block.entity.DisplayRegisterBlockEntity;
import fennenor.redstonescreens.custom.screen.handler.ScreenDisplayHandler;
import fennenor.redstonescreens.gui.DrawableHost;
import fennenor.redstonescreens.gui.GUI_Component;
import fennenor.redstonescreens.gui.GUI_Components;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_465;
import net.minecraft.class_6379;
import net.minecraft.class_757;

import org.joml.Vector2i;

public class ScreenDisplayScreen extends class_465<ScreenDisplayHandler> implements DrawableHost {
    public static final class_2960 TEXTURE = new class_2960("redstone-screens", "textures/gui/back_plate.png");

    static final int SCREEN_ID_TEXTBOX = 0;
    /**
     * Only the slot's position is used; it anchors the border placed below it.
     */
    GUI_Component[] guiComponents = new GUI_Component[1];

    float[] xPositions;
    float[] yPositions;
    int screenWidth = 32;
    int screenHeight = 32;

    /**
     * 32 * 32 = 1024 entries in row-major order, each a 12-bit 0xRGB value with 4 bits per
     * channel.
     */
    public short[] pixels = new short[1024];
    /**
     * Shifts the border, the black field and the pixel grid up by 20 pixels.
     */
    static final int yTempNoIdOffset = 20;

    public ScreenDisplayScreen(ScreenDisplayHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // Panel is 216 wide and 219 high; the inventory label is placed at y 1000, outside the
        // panel.
        field_2792 = 216;
        field_2779 = 204 + 15; 
        field_25270 = 1000;
        field_25268 = 6;
        field_25267 = 8;
    }

    @Override
    public <T extends class_364 & class_4068 & class_6379> T registerDrawable(T drawable) {
        return this.method_37063(drawable);
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;

        guiComponents[SCREEN_ID_TEXTBOX] = new GUI_Component(new Vector2i(200, 20), new Vector2i(x + 8, GUI_Components.getYBelowTitle(field_25268, y)));
    }

    Vector2i borderPos;

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        RenderSystem.setShaderTexture(0, TEXTURE);

        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;

        borderPos = GUI_Components.getNextPosition(guiComponents[SCREEN_ID_TEXTBOX], GUI_Components.Direction.Down);

        context.method_48587(TEXTURE, x, y, field_2792, field_2779, 6, 6, 6, 6, 256, 256, 0, 0);

        // Two 1-pixel outlines, 190 and 192 wide, nest around a black 188 by 188 field that is
        // inset by one pixel.
        context.method_49601(borderPos.x + 6, borderPos.y - yTempNoIdOffset, 190, 190, 0xFF323232);
        context.method_49601(borderPos.x - 1 + 6, borderPos.y - 1 - yTempNoIdOffset, 192, 192, 0xFF323232);
        context.method_25294(borderPos.x + 1 + 6, borderPos.y + 1 - yTempNoIdOffset, 188 + borderPos.x + 1 + 6, 188 + borderPos.y + 1 - yTempNoIdOffset, 0xFF000000);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);

        borderPos = GUI_Components.getNextPosition(guiComponents[SCREEN_ID_TEXTBOX], GUI_Components.Direction.Down);

        calculateScreenPixelPositions();

        if (xPositions == null) {
            return;
        }

        // For the default 32 by 32 grid this is 188 / 32 = 5.875 pixels per cell.
        float scaleFactor = screenWidth >= screenHeight ? ((float) 188 / screenWidth) : ((float) 188 / screenHeight);

        for (int px = 0; px < screenWidth; px++) {
            for (int py = 0; py < screenHeight; py++) {
                float screenX = xPositions[px];
                float screenY = yPositions[py];

                int x1 = (int) Math.floor(screenX);
                int y1 = (int) Math.floor(screenY);

                // Cell starts are floored and ends are ceiled, so neighbouring cells overlap by up
                // to a pixel and leave no gaps between fractional cells.
                int x2 = (int) Math.ceil(screenX + scaleFactor);
                int y2 = (int) Math.ceil(screenY + scaleFactor);

                // 4-bit channels scaled to 8 bits
                short pixel = pixels[py * screenWidth + px];
                // Multiplying by 17 maps 0..15 onto 0..255, e.g. pixel 0xF80 gives r 255, g 136, b
                // 0.
                byte r = (byte) ((pixel >> 8) * 17);
                byte g = (byte) (((pixel >> 4) & 0xF) * 17);
                byte b = (byte) ((pixel & 0xF) * 17);

                // Alpha is forced to 0xFF so every cell is opaque.
                int color = (0xFF << 24) | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF);

                int maxX = borderPos.x + 6 + 188 + 1;
                int maxY = borderPos.y + 0 + 188 + 1;

                // Cell ends are clamped to the far edge of the black field.
                x2 = Math.min(x2, maxX);
                y2 = Math.min(y2, maxY);

                context.method_25294(x1, y1, x2, y2, color);
            }
        }
    }

    /**
     * Fills xPositions and yPositions with each cell's top-left screen coordinate, using borderPos
     * as set by the current frame.
     */
    public void calculateScreenPixelPositions() {
        float scaleFactor;
        if (screenWidth >= screenHeight) {
            scaleFactor = (float) 188 / screenWidth;
        } else {
            scaleFactor = (float) 188 / screenHeight;
        }

        float totalWidth  = screenWidth  * scaleFactor;
        float totalHeight = screenHeight * scaleFactor;

        // Centres the grid along its shorter side; for a square 32 by 32 grid both offsets are 0.
        float offsetX = (188 - totalWidth)  / 2f;
        float offsetY = (188 - totalHeight) / 2f;

        float startX = (float) Math.floor(borderPos.x + 6 + offsetX);
        float startY = (float) Math.floor(borderPos.y + 0 + offsetY);

        xPositions = new float[screenWidth];
        yPositions = new float[screenHeight];

        for (int px = 0; px < screenWidth; px++) {
            // The +1 steps inside the one-pixel outline.
            xPositions[px] = startX + px * scaleFactor + 1;
        }

        for (int py = 0; py < screenHeight; py++) {
            // Rows get the same -20 shift as the border so the grid stays aligned with it.
            yPositions[py] = startY + py * scaleFactor + 1 - yTempNoIdOffset;
        }
    }

    public void updatePixel(int pixelIndex, short color, boolean red, boolean green, boolean blue) {
        // pixelIndex uses the register's x + y * 128 packing, e.g. 130 gives x 2, y 1, which maps
        // to buffer index 1 * 32 + 2 = 34.
        int x = pixelIndex % DisplayRegisterBlockEntity.MAX_SIZE;
        int y = pixelIndex / DisplayRegisterBlockEntity.MAX_SIZE;

        // only the 32x32 area is shown
        if (x < 0 || x >= screenWidth || y < 0 || y >= screenHeight) {
            return;
        }

        int index = y * screenWidth + x;

        short pixel = pixels[index];

        if (red) {
            // Replaces bits 8-11 and keeps green and blue, e.g. pixel 0x123 with colour 0xABC
            // gives 0xA23; only this mask also clears any bits above 11.
            pixel = (short) ((pixel & 0x00FF) | (color & 0xF00));
        }

        if (green) {
            // Each flag copies only its own nibble from colour, so calls with several flags set
            // apply all of them in turn.
            pixel = (short) ((pixel & 0x0F0F) | (color & 0x0F0));
        }

        if (blue) {
            pixel = (short) ((pixel & 0x0FF0) | (color & 0x00F));
        }

        pixels[index] = pixel;
    }
}
