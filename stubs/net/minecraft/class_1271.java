// Stand-in for Minecraft 1.20.1's TypedActionResult (intermediary class_1271), not part of the mod.
package net.minecraft;

public class class_1271<T> {
    public final T value;

    private class_1271(T value) {
        this.value = value;
    }

    /** A success carrying data; whether the hand swings is the renderer's, which is not rebuilt. */
    public static <T> class_1271<T> method_29237(T data, boolean swingHand) {
        return new class_1271<>(data);
    }
}
