// Stand-in for Minecraft 1.20.1's BlockEntityType (intermediary class_2591), not part of the mod.
package net.minecraft;

public class class_2591<T extends class_2586> {
}
