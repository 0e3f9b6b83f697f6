// Stand-in for Minecraft 1.20.1's MinecraftClient (intermediary class_310), not part of the mod:
// the one client, playing as one player, with a screen of a fixed size.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public class_3222 player;
    public int width = 427;
    public int height = 240;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        task.run();
    }

    public void setScreen(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, width, height);
        }
    }
}
