// Stand-in for Minecraft 1.20.1's Selectable (intermediary class_6379), not part of the mod: only its name is used.
package net.minecraft;

public interface class_6379 {
}
