// Stand-in for Minecraft 1.20.1's NbtCompound (intermediary class_2487), not part of the mod.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;

public class class_2487 {
    private final Map<String, Object> values = new TreeMap<>();

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    /**
     * Unlike Minecraft, a key holding a boolean reads 0 here, not 1.
     */
    public int method_10550(String key) {
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    public boolean method_10577(String key) {
        return values.get(key) instanceof Boolean value && value;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
