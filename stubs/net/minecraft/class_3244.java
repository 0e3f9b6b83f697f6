// Stand-in for Minecraft 1.20.1's ServerPlayNetworkHandler (intermediary class_3244), not part of the mod: only its name is used.
package net.minecraft;

public class class_3244 {
}
