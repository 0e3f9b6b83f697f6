// Stand-in for Minecraft 1.20.1's World (intermediary class_1937), not part of the mod: block
// states, block entities and the redstone power each position receives, as the host sets it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public final boolean field_9236;
    private final MinecraftServer server;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final Map<class_2338, Integer> power = new HashMap<>();

    protected class_1937(boolean isClient, MinecraftServer server) {
        this.field_9236 = isClient;
        this.server = server;
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.get(pos);
    }

    /** Places state at pos, with its block entity if its block provides one; a null state removes the block. */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        class_2586 old = blockEntities.remove(pos);
        if (old != null) {
            old.method_11012();
        }
        states.put(pos, state);
        if (state != null && state.method_26204() instanceof class_2343 provider) {
            class_2586 blockEntity = provider.method_10123(pos, state);
            blockEntities.put(pos, blockEntity);
            blockEntity.method_31662(this);
        }
        return true;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public int method_49804(class_2338 pos) {
        return power.getOrDefault(pos, 0);
    }

    /** The host's redstone: pos now receives power, and its block gets a neighbour update. */
    public void setReceivedRedstonePower(class_2338 pos, int power) {
        this.power.put(pos, power);
        class_2680 state = states.get(pos);
        if (state != null) {
            state.method_26204().method_9612(state, this, pos, null, null, false);
        }
    }
}
