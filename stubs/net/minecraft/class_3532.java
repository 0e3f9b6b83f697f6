// Stand-in for Minecraft 1.20.1's MathHelper (intermediary class_3532), not part of the mod.
package net.minecraft;

public final class class_3532 {
    public static int method_15386(float value) {
        return (int) Math.ceil(value);
    }
}
