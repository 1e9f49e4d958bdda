// The example, which plays the host's part: as the loader it reads fabric.mod.json and calls the mod's entrypoints;
// as the game it builds the Combat tab, shows the katana's tooltip, makes a world, presses F, ticks and stops.
package example;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.GameClient;
import net.minecraft.class_1268;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.lwjgl.glfw.GLFW;

public class Host {
    /** The loader's part: creates the classes that fabric.mod.json lists as entrypoints and starts them. */
    public static void load() throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
                Host.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        for (Object main : create(entrypoints, "main")) ((ModInitializer) main).onInitialize();
        for (Object client : create(entrypoints, "client")) ((ClientModInitializer) client).onInitializeClient();
    }

    private static List<Object> create(JsonObject entrypoints, String kind) throws Exception {
        List<Object> created = new ArrayList<>();
        // A missing "main" or "client" list makes this loop throw, while Fabric Loader simply runs
        // no entrypoints of that kind.
        for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
            // Each entry is read as a plain class name; Fabric Loader also accepts an object
            // naming an adapter and value, on which getAsString throws here.
            created.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
        }
        return created;
    }

    public static void main(String[] args) throws Exception {
        load();
        System.out.println("Combat tab: " + ItemGroupEvents.build(class_7706.field_40202).stream()
                .map(item -> item.getClass().getSimpleName()).toList());

        class_1792 katana = class_7923.field_41178.get(new class_2960("phantom-step-katana-egej26lg", "drarinia"));
        class_1799 stack = katana.method_7854();
        List<class_2561> tooltip = new ArrayList<>();
        katana.method_7851(stack, null, tooltip, null);
        System.out.println("Katana (durability " + katana.maxDamage + ", glint " + katana.method_7886(stack) + "): " + tooltip);

        class_3218 world = new class_3218();
        class_3222 player = world.spawn(new class_3222(), 0, 64, 0);
        player.hands.put(class_1268.field_5808, stack);
        class_1308 side = world.spawn(new class_1308(), 4, 64, 2);
        class_1308 ahead = world.spawn(new class_1308(), 0, 64, 10);
        side.health = ahead.health = 100;
        GameClient.INSTANCE.field_1724 = player;
        show("Before the press", player, side, ahead);

        for (class_304 key : KeyBindingHelper.BINDINGS) {
            if (key.code == GLFW.GLFW_KEY_F) key.press();
        }
        ClientTickEvents.END_CLIENT_TICK.fire(GameClient.INSTANCE);
        show("After the press", player, side, ahead);

        for (int i = 0; i < 40; i++) world.tick();
        show("After 40 ticks", player, side, ahead);
        System.out.println("Sounds played: " + world.sounds.size() + ", particles: " + world.particles
                + ", katana cooldown: " + player.method_7357().ticks.get(katana) + " ticks");
        ServerLifecycleEvents.SERVER_STOPPING.fire(GameClient.INSTANCE.server);
    }

    private static void show(String when, class_3222 player, class_1308... mobs) {
        System.out.printf("%s: player at (%.1f, %.1f, %.1f), yaw %.1f%n", when, player.x, player.y, player.z, player.yaw);
        for (class_1308 mob : mobs) {
            System.out.printf("  mob at (%.1f, %.1f, %.1f): health %.1f, velocity zeroed %s, effects %s, AI %s%n",
                    mob.x, mob.y, mob.z, mob.health, mob.field_6037, mob.effects.keySet(), mob.aiDisabled ? "off" : "on");
        }
    }
}
