// Stand-in for Fabric API's server tick events: the host fires END_WORLD_TICK after each world's tick.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;

public final class ServerTickEvents {
    public static final Event<class_3218> END_WORLD_TICK = new Event<>();
}
