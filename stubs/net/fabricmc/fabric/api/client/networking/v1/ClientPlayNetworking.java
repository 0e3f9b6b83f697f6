// Stand-in for Fabric API's ClientPlayNetworking, not part of the mod: see ServerPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channelName, PlayChannelHandler channelHandler) {
        return RECEIVERS.putIfAbsent(channelName, channelHandler) == null;
    }

    /** Reaches the server's receiver, from the player the client plays as. */
    public static void send(class_2960 channelName, class_2540 buf) {
        class_3222 player = class_310.method_1551().player;
        ServerPlayNetworking.PlayChannelHandler handler = ServerPlayNetworking.RECEIVERS.get(channelName);
        if (handler != null) {
            // The server's receiver runs at once, on the caller's thread; in Fabric API the packet
            // crosses the connection and the receiver is called later, on a network thread.
            handler.receive(player.method_37908().method_8503(), player, null, buf, null);
        }
    }

    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
