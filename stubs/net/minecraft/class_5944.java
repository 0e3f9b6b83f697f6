// Stand-in for Minecraft 1.20.1's ShaderProgram (intermediary class_5944), not part of the mod: only its name is used.
package net.minecraft;

public class class_5944 {
}
