// Stand-in for Minecraft 1.20.1's ServerWorld (intermediary class_3218), not part of the mod.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final List<class_3222> players = new ArrayList<>();

    public class_3218(MinecraftServer server) {
        super(false, server);
    }

    public List<class_3222> method_18456() {
        return players;
    }
}
