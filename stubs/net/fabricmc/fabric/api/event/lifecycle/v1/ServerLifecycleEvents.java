// Stand-in for Fabric API's server lifecycle events: the host fires SERVER_STOPPING when the server starts to stop, before its worlds are saved.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.GameServer;

public final class ServerLifecycleEvents {
    public static final Event<GameServer> SERVER_STOPPING = new Event<>();
}
