// Stand-in for Minecraft 1.20.1's PlayerEntity (intermediary class_1657), not part of the mod.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;
import java.util.OptionalInt;

public abstract class class_1657 {
    private final class_1937 world;
    public double x;
    public double y;
    public double z;
    public final class_1661 inventory = new class_1661(this);
    public class_1703 field_7512;
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);

    protected class_1657(class_1937 world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_1937 method_37908() {
        return world;
    }

    /**
     * An empty hand gives null in this stub, unlike Minecraft, which gives the empty stack.
     */
    public class_1799 method_5998(class_1268 hand) {
        return hands.get(hand);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public abstract OptionalInt method_17355(class_3908 factory);
}
