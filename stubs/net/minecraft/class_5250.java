// Stand-in for Minecraft 1.20.1's MutableText (intermediary class_5250), not part of the mod: a
// literal, or a translation key looked up in the loaded language.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5250 implements class_2561 {
    /** Key to English text; the stand-in loader fills it from each mod's lang/en_us.json. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String literal;
    private final String key;

    class_5250(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    @Override
    public String getString() {
        return key == null ? literal : LANGUAGE.getOrDefault(key, key);
    }
}
