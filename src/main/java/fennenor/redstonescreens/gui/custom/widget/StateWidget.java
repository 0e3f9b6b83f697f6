/*
 * Draws a clickable widget whose image is picked by an integer state index into a texture list.
 * While the mouse is over it, one hover texture replaces that image. Pressing passes the widget
 * itself to a PressAction, which can call setState to change the shown texture. The Builder
 * gathers textures, start state, bounds and an optional label, then calls the full constructor.
 */
package fennenor.redstonescreens.gui.custom.widget;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4264;
import net.minecraft.class_6382;
import net.minecraft.class_757;

public class StateWidget extends class_4264 {
    /**
     * Indexes stateTextures when not hovered; a value outside the list throws an
     * IndexOutOfBoundsException during rendering, since setState does no range check.
     */
    public int state;

    List<class_2960> stateTextures;
    class_2960 hoveredTexture;

    /**
     * Rendering reads this copy for the empty-message check, so it must change together with the
     * message given to the superclass.
     */
    class_2561 message;

    /**
     * Receives this widget on each press, so one action can read and change its state.
     */
    public PressAction onPress;
    @Environment(EnvType.CLIENT)
    public interface PressAction {
        void onPress(StateWidget widget);
    }

    public StateWidget(List<class_2960> stateTextures, class_2960 hoveredTexture, int selectedState, int x, int y, int width, int height, class_2561 message, PressAction onPress) {
        super(x, y, width, height, message);

        this.stateTextures = stateTextures;
        this.hoveredTexture = hoveredTexture;
        this.message = message;

        this.onPress = onPress;
        this.state = selectedState;
    }

    /**
     * Without a message the text is empty, so rendering draws no label.
     */
    public StateWidget(List<class_2960> stateTextures, class_2960 hoveredTexture, int selectedState, int x, int y, int width, int height, PressAction onPress) {
        super(x, y, width, height, class_2561.method_43473());

        this.stateTextures = stateTextures;
        this.hoveredTexture = hoveredTexture;
        this.message = class_2561.method_43473();

        this.onPress = onPress;
        this.state = selectedState;
    }

    public static StateWidget.Builder builder(List<class_2960> stateTextures, class_2960 hoveredTexture, int selectedState, StateWidget.PressAction onPress) {
        return new StateWidget.Builder(stateTextures, hoveredTexture, selectedState, onPress);
    }

    public void setState(int newState) {
        this.state = newState;
    }

    @Override
    public void method_25306() {
        onPress.onPress(this);
    }

    @Override
    protected void method_48579(final class_332 context, final int mouseX, final int mouseY, final float tickDelta) {
        class_310 minecraftClient = class_310.method_1551();
        // Resets the shader colour to opaque white so that earlier tinting does not affect the
        // texture.
        context.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();
        RenderSystem.setShader(class_757::method_34542);
        // The hover texture replaces the current state texture while hovered
        class_2960 texture = this.method_49606() ? this.hoveredTexture : this.stateTextures.get(this.state);
        RenderSystem.setShaderTexture(0, texture);

        // Stretches the chosen texture from its (0,0) corner over the widget's full width and
        // height.
        context.method_25302(texture, this.method_46426(), this.method_46427(), 0, 0, this.method_25368(), this.method_25364());


        if (!this.message.getString().isEmpty()) {
            // field_22763 picks white when true and grey otherwise; field_22765 scaled by 255 and
            // passed through method_15386 fills the top byte, so a result of 255 yields 0xFFFFFFFF
            // for white.
            int color = this.field_22763 ? 0xFFFFFF : 0xA0A0A0;
            this.method_48589(context, minecraftClient.field_1772, color | class_3532.method_15386(this.field_22765 * 255.0f) << 24);
        }
    }

    @Override
    protected void method_47399(class_6382 builder) {
    }


    @Environment(EnvType.CLIENT)
    public static class Builder {
        private final StateWidget.PressAction onPress;
        /**
         * Starts empty, so a widget built without message() draws no label.
         */
        private class_2561 message = class_2561.method_43473();
        private int x;
        private int y;
        private int width;
        private int height;
        int selectedState;

        List<class_2960> stateTextures;
        class_2960 hoveredTexture;

        /**
         * Defaults: 150x20 at (0,0) unless position, size or dimensions is called.
         */
        public Builder(List<class_2960> stateTextures, class_2960 hoveredTexture, int selectedState, StateWidget.PressAction onPress) {
            this.width = 150;
            this.height = 20;

            this.hoveredTexture = hoveredTexture;
            this.selectedState = selectedState;
            this.stateTextures = stateTextures;

            this.onPress = onPress;
        }

        public StateWidget.Builder position(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        /**
         * Leaves height unchanged, unlike size.
         */
        public StateWidget.Builder width(int width) {
            this.width = width;
            return this;
        }

        public StateWidget.Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public StateWidget.Builder dimensions(int x, int y, int width, int height) {
            // Applies position first and then size, overwriting all four bounds.
            return this.position(x, y).size(width, height);
        }

        public StateWidget.Builder message(class_2561 message) {
            this.message = message;
            return this;
        }

        public StateWidget build() {
            // Each call makes a new widget, but every widget built from this builder shares the
            // same texture list and press action.
            return new StateWidget(stateTextures, hoveredTexture, selectedState, x, y, width, height, message, onPress);
        }
    }
}
