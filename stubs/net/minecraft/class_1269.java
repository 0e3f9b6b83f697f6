// Stand-in for Minecraft 1.20.1's ActionResult (intermediary class_1269), not part of the mod.
package net.minecraft;

public enum class_1269 {
    field_5812, PASS
}
