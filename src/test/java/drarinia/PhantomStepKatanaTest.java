/*
 * Runs the mod end to end through the stub host. The loader runs once, so the katana, registries,
 * binding and callbacks are static and shared, while each test gets a fresh world, player and mob.
 * A press passes through the binding, the client tick and the server receiver inside press(), so
 * its effects show at once; the slash lands only after world ticks.
 */
package drarinia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import example.Host;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.GameClient;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_243;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/** Goes through what the mod registers, started by the example's loader; the mob stands 8 blocks ahead of the player. */
class PhantomStepKatanaTest {
    static class_1792 katana;
    class_3218 world = new class_3218();
    class_3222 player = world.spawn(new class_3222(), 0, 64, 0);
    class_1308 mob = world.spawn(new class_1308(), 0, 64, 8);

    @BeforeAll
    static void load() throws Exception {
        // Fills the static registries and callbacks once for the whole class.
        Host.load();
        katana = class_7923.field_41178.get(new class_2960(PhantomStepKatana.MOD_ID, "drarinia"));
    }

    @BeforeEach
    void setUp() {
        // The handler's state is static and outlives each test's world, whose time restarts at 0.
        PhantomStepAbilityHandler.cleanup();
        player.hands.put(class_1268.field_5808, new class_1799(katana));
        mob.health = 100;
        GameClient.INSTANCE.field_1724 = player;
    }

    void press(int times) {
        // Presses queue on the mod's one binding, and a single client tick handles them all.
        for (int i = 0; i < times; i++) KeyBindingHelper.BINDINGS.get(0).press();
        ClientTickEvents.END_CLIENT_TICK.fire(GameClient.INSTANCE);
    }

    /** Puts the player back at the origin facing +Z, presses F once, and tells whether the ability moved the player. */
    boolean pressMoved() {
        player.method_20620(0, 64, 0);
        player.yaw = 0;
        press(1);
        return player.z != 0;
    }

    void tick(class_3218 world, int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    @Test
    void startRegistersSoundItemTabAndReceiver() {
        assertSame(PhantomStepKatana.PHANTOM_STEP_SOUND, class_7923.field_41172.get(PhantomStepKatana.PHANTOM_STEP_SOUND_ID));
        assertEquals(2500, katana.maxDamage);
        assertEquals(List.of(katana), ItemGroupEvents.build(class_7706.field_40202));
        assertTrue(ServerPlayNetworking.RECEIVERS.containsKey(PhantomStepKatana.ABILITY_PACKET_ID));
    }

    @Test
    void clientSendsOnePacketPerPressInAWorldOnly() {
        class_304 key = KeyBindingHelper.BINDINGS.get(0);
        assertEquals(GLFW.GLFW_KEY_F, key.code);
        ServerPlayNetworking.PlayChannelHandler receiver = ServerPlayNetworking.RECEIVERS.get(PhantomStepKatana.ABILITY_PACKET_ID);
        int[] packets = {0};
        // Wraps the receiver to count packets while still running the ability; the finally block
        // restores it because RECEIVERS is static.
        ServerPlayNetworking.registerGlobalReceiver(PhantomStepKatana.ABILITY_PACKET_ID, (server, player, handler, buf, sender) -> {
            packets[0]++;
            receiver.receive(server, player, handler, buf, sender);
        });
        try {
            GameClient.INSTANCE.field_1724 = null;
            press(1);
            // Exactly 2 below also shows that the press made outside a world was not kept for
            // later.
            assertEquals(0, packets[0]);
            GameClient.INSTANCE.field_1724 = player;
            press(2);
            assertEquals(2, packets[0]);
            // The mob at z = 8 faces +Z with yaw 0, so two blocks behind it is z = 6.
            assertEquals(6, player.z, 1e-9);
        } finally {
            ServerPlayNetworking.registerGlobalReceiver(PhantomStepKatana.ABILITY_PACKET_ID, receiver);
        }
    }

    @Test
    void abilityLandsBehindTheTargetFacingItAndFreezesIt() {
        // Yaw 90 faces -X, so behind the mob at (0, 8) is (2, 8), and the player takes the same
        // yaw to face it.
        mob.yaw = 90;
        press(1);
        assertEquals(2, player.x, 1e-9);
        assertEquals(8, player.z, 1e-9);
        assertEquals(90, player.yaw, 1e-4);
        assertSame(class_243.field_1353, mob.velocity);
        assertTrue(mob.field_6037);
        assertEquals(EnumSet.of(class_1294.field_5909, class_1294.field_5912, class_1294.field_5911), mob.effects.keySet());
        assertTrue(mob.aiDisabled);
        // A cooldown of 100 ticks on the katana.
        assertEquals(100, player.method_7357().ticks.get(katana));
    }

    @Test
    void slashHitsFromThePlayerAfterFortyTicks() {
        press(1);
        // Nothing lands in 39 ticks; the velocity set before the 40th shows that the hit zeroes
        // it.
        tick(world, 39);
        assertEquals(100, mob.health);
        mob.velocity = new class_243(1, 0, 0);
        tick(world, 1);
        assertSame(class_243.field_1353, mob.velocity);
        // Damage of at least 40 and under 70.
        assertTrue(mob.health <= 60 && mob.health > 30, "damage " + (100 - mob.health));
        assertSame(player, mob.lastDamageSource.attacker());
        assertFalse(mob.aiDisabled);
        assertTrue(mob.effects.isEmpty());
    }

    @Test
    void tooltipPutsTheKatanaLinesBeforeTheSwordsAndAlwaysGlints() {
        List<class_2561> tooltip = new ArrayList<>();
        katana.method_7851(katana.method_7854(), world, tooltip, null);
        // The stub sword adds one unformatted line, so the sword's line comes last.
        assertEquals(6, tooltip.size());
        assertEquals(class_124.field_1061, tooltip.get(4).formatting);
        assertNull(tooltip.get(5).formatting);
        assertTrue(katana.method_7886(new class_1799(katana)));
    }

    @Test
    void serverStopClearsTheCooldown() {
        assertTrue(pressMoved());
        // Both presses happen at world time 0, so the second moves the player only if stopping the
        // server cleared the cooldown.
        ServerLifecycleEvents.SERVER_STOPPING.fire(GameClient.INSTANCE.server);
        assertTrue(pressMoved());
    }

    @Test
    void onlyTheKatanaActivatesInEitherHand() {
        // An empty hand yields a stack with a null item.
        player.hands.clear();
        assertFalse(pressMoved());
        player.hands.put(class_1268.field_5810, new class_1799(katana));
        assertTrue(pressMoved());
    }

    @Test
    void cooldownLastsOneHundredTicks() {
        assertTrue(pressMoved());
        // The cooldown follows world time: it still blocks 99 ticks later and has run out at 100.
        world.time += 99;
        assertFalse(pressMoved());
        world.time += 1;
        assertTrue(pressMoved());
    }

    @Test
    void pressWithNoTargetCostsNoCooldown() {
        // No target means no move and no cooldown.
        world.entities.remove(mob);
        assertFalse(pressMoved());
        world.entities.add(mob);
        assertTrue(pressMoved());
    }

    @Test
    void aimOutweighsDistance() {
        // Nearer, √20 ≈ 4.5 blocks against 8, but off the look direction.
        class_1308 nearerToTheSide = world.spawn(new class_1308(), 4, 64, 2);
        assertTrue(pressMoved());
        assertTrue(mob.aiDisabled);
        assertFalse(nearerToTheSide.aiDisabled);
    }

    @Test
    void neverPicksBeyondTheRangeInTheBoxCornerOrASpectator() {
        world.entities.remove(mob);
        // About 17 blocks away on the diagonal.
        world.spawn(new class_1308(), 12, 64, 12);
        // Close and straight ahead, but a spectator.
        world.spawn(new class_1308(), 0, 64, 4).spectator = true;
        assertFalse(pressMoved());
    }

    @Test
    void missingOrDeadTargetDropsTheSlashWithoutAHit() {
        press(1);
        // The target is gone for the tick after the press and then back; 40 more ticks bring no
        // hit, so the slash was dropped, not delayed.
        world.entities.remove(mob);
        tick(world, 1);
        world.entities.add(mob);
        tick(world, 40);
        assertEquals(100, mob.health);

        world.time += 100;
        assertTrue(pressMoved());
        // A target that is dead for one tick drops the slash too.
        mob.health = 0;
        tick(world, 1);
        mob.health = 100;
        tick(world, 40);
        assertEquals(100, mob.health);
    }

    @Test
    void onlyTheSlashsOwnWorldAdvancesIt() {
        press(1);
        // Another world's ticks fire the same event, yet they leave the mob untouched.
        tick(new class_3218(), 40);
        assertEquals(100, mob.health);
        tick(world, 40);
        assertTrue(mob.health < 100);
    }

    @Test
    void withThePlayerGoneTheHitComesFromTheGenericSource() {
        press(1);
        // Once off the entity list, the player can't be the attacker.
        world.entities.remove(player);
        tick(world, 40);
        assertNull(mob.lastDamageSource.attacker());
    }
}
