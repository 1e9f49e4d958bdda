// Stand-in for Fabric API's server lifecycle events: the host fires SERVER_STOPPED when the server has stopped.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.GameServer;

public final class ServerLifecycleEvents {
    public static final Event<GameServer> SERVER_STOPPED = new Event<>();
}
