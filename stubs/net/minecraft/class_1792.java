// Stand-in for Minecraft 1.20.1's Item (intermediary class_1792), not part of the mod.
package net.minecraft;

public class class_1792 implements class_1935 {
    public class_1792(class_1793 settings) {
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_29237(user.method_5998(hand), world.field_9236);
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    /** Item settings; the stand-in models none of them. */
    public static class class_1793 {
    }
}
