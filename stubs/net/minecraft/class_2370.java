// Stand-in for Minecraft 1.20.1's SimpleRegistry (intermediary class_2370), not part of the mod:
// entries by id, in registration order; an id is taken once.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2370<T> implements class_7922<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    @Override
    public void add(class_2960 id, T entry) {
        if (entries.putIfAbsent(id, entry) != null) {
            throw new IllegalStateException("Duplicate registration of " + id);
        }
    }

    @Override
    public T get(class_2960 id) {
        return entries.get(id);
    }

    @Override
    public class_2960 getId(T entry) {
        return entries.entrySet().stream().filter(e -> e.getValue() == entry).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
