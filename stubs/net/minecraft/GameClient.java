// Stand-in for the game's client: the player it plays (null outside a world) and the server it is connected to.
package net.minecraft;

public class GameClient {
    public static final GameClient INSTANCE = new GameClient();
    public final GameServer server = new GameServer();
    public class_3222 field_1724;
}
