// Stand-in for Fabric API's server networking: receivers kept by channel id, which the client's packets reach.
package net.fabricmc.fabric.api.networking.v1;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.GameServer;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class ServerPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static void registerGlobalReceiver(class_2960 channel, PlayChannelHandler receiver) {
        // Replaces a receiver already on the channel; Fabric API keeps the first and returns
        // false.
        RECEIVERS.put(channel, receiver);
    }

    public interface PlayChannelHandler {
        void receive(GameServer server, class_3222 player, Object handler, ByteBuffer buf, Object responseSender);
    }
}
