// Stand-in for Minecraft 1.20.1's HandledScreens (intermediary class_3929), not part of the mod.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        PROVIDERS.put(type, provider);
    }

    /** Builds the screen registered for the handler's type. */
    @SuppressWarnings("unchecked")
    public static <M extends class_1703> class_437 create(M handler, class_1661 inventory, class_2561 title) {
        return ((class_3930<M, ?>) PROVIDERS.get(handler.method_17358())).create(handler, inventory, title);
    }

    public interface class_3930<M extends class_1703, U extends class_437> {
        U create(M handler, class_1661 inventory, class_2561 title);
    }
}
