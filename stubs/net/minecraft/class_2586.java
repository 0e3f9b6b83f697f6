// Stand-in for Minecraft 1.20.1's BlockEntity (intermediary class_2586), not part of the mod.
package net.minecraft;

public class class_2586 {
    protected final class_2338 field_11867;
    private final class_2680 cachedState;
    private class_1937 world;
    /** Set by markDirty: the world must save this entity. */
    public boolean dirty;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.field_11867 = pos;
        this.cachedState = state;
    }

    public class_2338 method_11016() {
        return field_11867;
    }

    public class_1937 method_10997() {
        return world;
    }

    public class_2680 method_11010() {
        return cachedState;
    }

    protected void method_11007(class_2487 nbt) {
    }

    public void method_11014(class_2487 nbt) {
    }

    public final class_2487 method_38244() {
        class_2487 nbt = new class_2487();
        method_11007(nbt);
        return nbt;
    }

    public void method_31662(class_1937 world) {
        this.world = world;
    }

    /** The world drops the entity itself; nothing in this host reads a removed flag. */
    public void method_11012() {
    }

    public void method_5431() {
        dirty = true;
    }
}
