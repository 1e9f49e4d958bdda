// Stand-in for Fabric API's client tick events: the host fires END_CLIENT_TICK after each client tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.GameClient;

public final class ClientTickEvents {
    public static final Event<GameClient> END_CLIENT_TICK = new Event<>();
}
