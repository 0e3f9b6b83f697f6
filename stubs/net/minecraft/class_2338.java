// Stand-in for Minecraft 1.20.1's BlockPos (intermediary class_2338), not part of the mod.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
