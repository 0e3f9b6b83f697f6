// Stand-in for Minecraft 1.20.1's BlockRenderType (intermediary class_2464), not part of the mod.
package net.minecraft;

public enum class_2464 {
    field_11458
}
