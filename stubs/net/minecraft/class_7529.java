// Stand-in for Minecraft 1.20.1's EditBoxWidget (intermediary class_7529), not part of the mod: it
// keeps its text, adds typed characters, removes the last on backspace (key 259) and hands each new
// text to its listener; while empty it shows its placeholder.
package net.minecraft;

import java.util.function.Consumer;

public class class_7529 extends class_339 {
    public final class_2561 placeholder;
    private String text = "";
    private Consumer<String> changeListener = text -> {};

    public class_7529(class_327 textRenderer, int x, int y, int width, int height, class_2561 placeholder, class_2561 message) {
        super(x, y, width, height, message);
        this.placeholder = placeholder;
    }

    public void method_44401(Consumer<String> changeListener) {
        this.changeListener = changeListener;
    }

    public String method_44405() {
        return text;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        method_44400(text + chr);
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 259 || text.isEmpty()) {
            return false;
        }
        method_44400(text.substring(0, text.length() - 1));
        return true;
    }

    public void method_44400(String text) {
        this.text = text;
        changeListener.accept(text);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(x, y, x + width, y + height, 0xFF000000);
        context.method_49601(x, y, width, height, 0xFFA0A0A0);
        boolean empty = text.isEmpty();
        context.drawText(empty ? placeholder.getString() : text, x + 4, y + (height - 8) / 2, empty ? 0x808080 : 0xE0E0E0);
    }

    @Override
    protected void method_47399(class_6382 builder) {
    }
}
