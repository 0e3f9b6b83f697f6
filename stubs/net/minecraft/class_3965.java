// Stand-in for Minecraft 1.20.1's BlockHitResult (intermediary class_3965), not part of the mod: only its name is used.
package net.minecraft;

public class class_3965 {
}
