// Stand-in for Minecraft 1.20.1's PlayerInventory (intermediary class_1661), not part of the mod.
package net.minecraft;

public class class_1661 {
    public final class_1657 field_7546;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }
}
