// Stand-in for Minecraft 1.20.1's MinecraftServer, not part of the mod: runs tasks on the one
// thread the host has.
package net.minecraft.server;

public class MinecraftServer {
    public void execute(Runnable task) {
        task.run();
    }
}
