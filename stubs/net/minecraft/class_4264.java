// Stand-in for Minecraft 1.20.1's PressableWidget (intermediary class_4264), not part of the mod:
// a click presses it.
package net.minecraft;

public abstract class class_4264 extends class_339 {
    public class_4264(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public abstract void method_25306();

    @Override
    protected void onClick() {
        method_25306();
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Fills a flat grey box, lighter when hovered, where Minecraft draws the button texture.
        context.method_25294(x, y, x + width, y + height, method_49606() ? 0xFFA0A0A0 : 0xFF6F6F6F);
        method_48589(context, class_310.method_1551().field_1772, field_22763 ? 0xFFFFFF : 0xA0A0A0);
    }

    /** The message, centred. */
    public void method_48589(class_332 context, class_327 textRenderer, int color) {
        context.drawText(message.getString(), x + (width - textRenderer.method_27525(message)) / 2, y + (height - 8) / 2, color);
    }

    @Override
    protected void method_47399(class_6382 builder) {
    }
}
