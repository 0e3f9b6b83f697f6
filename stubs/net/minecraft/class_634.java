// Stand-in for Minecraft 1.20.1's ClientPlayNetworkHandler (intermediary class_634), not part of the mod: only its name is used.
package net.minecraft;

public class class_634 {
}
