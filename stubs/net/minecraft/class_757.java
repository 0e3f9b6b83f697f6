// Stand-in for Minecraft 1.20.1's GameRenderer (intermediary class_757), not part of the mod: the
// renderer is not rebuilt, so there is no shader program.
package net.minecraft;

public class class_757 {
    public static class_5944 method_34542() {
        return null;
    }
}
