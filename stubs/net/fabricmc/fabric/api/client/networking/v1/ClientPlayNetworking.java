// Stand-in for Fabric API's client networking: a packet reaches the server's receiver for its channel, from the
// player that the client plays.
package net.fabricmc.fabric.api.client.networking.v1;

import java.nio.ByteBuffer;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.GameClient;
import net.minecraft.class_2960;

public final class ClientPlayNetworking {
    public static void send(class_2960 channel, ByteBuffer buf) {
        GameClient client = GameClient.INSTANCE;
        // Runs the receiver at once on the calling thread; in Fabric API the packet reaches the
        // server's network thread later.
        ServerPlayNetworking.RECEIVERS.get(channel).receive(client.server, client.field_1724, null, buf, null);
    }
}
