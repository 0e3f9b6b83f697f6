// Stand-in for Minecraft 1.20.1's Hand (intermediary class_1268), not part of the mod.
package net.minecraft;

public enum class_1268 {
    MAIN_HAND
}
