// Stand-in for Minecraft 1.20.1's Inventory (intermediary class_1263), not part of the mod.
package net.minecraft;

public interface class_1263 {
    /** True while the entity is still in its world at its position and the player is within 8 blocks of its centre. */
    static boolean method_49105(class_2586 blockEntity, class_1657 player) {
        class_1937 world = blockEntity.method_10997();
        class_2338 pos = blockEntity.method_11016();
        if (world == null || world.method_8321(pos) != blockEntity) {
            return false;
        }
        double dx = player.x - (pos.x() + 0.5);
        double dy = player.y - (pos.y() + 0.5);
        double dz = player.z - (pos.z() + 0.5);
        return dx * dx + dy * dy + dz * dz <= 64;
    }
}
