// Stand-in for Minecraft 1.20.1's Blocks (intermediary class_2246), not part of the mod.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10282 = new class_2248(new class_4970.class_2251());
}
