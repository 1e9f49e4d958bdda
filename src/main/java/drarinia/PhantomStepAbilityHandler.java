/*
 * Runs a server-side ability. onAbilityActivated first checks that the player holds the katana and
 * is off cooldown. It then picks the living entity that best fits the player's aim within 16
 * blocks, teleports the player 2 blocks behind it, freezes it and records a SlashEffect. tick runs
 * once per world: it keeps each recorded target frozen under a particle aura and, after 40 ticks,
 * deals 40 to 70 damage and restores the target. The two static concurrent maps, keyed by player
 * UUID, are the only state these calls share, and cleanup empties both.
 */
package drarinia;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class PhantomStepAbilityHandler {
    // COOLDOWN - Solo para habilidad rápida con PhantomStepKatana
    private static final int COOLDOWN_TICKS = 100; // 5 segundos
    private static final int SLASH_DURATION_TICKS = 40; // 2 segundos (40 ticks)
    /**
     * Used three ways: to grow the search box, as the distance cutoff and as the divisor that
     * scales distance to 0..1 in the target score.
     */
    private static final double TARGET_RANGE = 16.0;
    /**
     * The final hit rolls a uniform value between MIN_DAMAGE and MAX_DAMAGE.
     */
    private static final float MIN_DAMAGE = 40.0f;
    private static final float MAX_DAMAGE = 70.0f;

    /**
     * Holds the world time of each player's last successful activation. It is written only after a
     * target is found, so a press that finds nothing starts no cooldown.
     */
    private static final Map<UUID, Long> cooldowns = new ConcurrentHashMap<>();
    /**
     * Holds one slash per player, because a later put for the same player UUID replaces the
     * earlier entry. tick removes entries while iterating, which the concurrent map permits.
     */
    private static final Map<UUID, SlashEffect> activeSlashes = new ConcurrentHashMap<>();

    // Clase para gestionar efectos de corte individuales
    private static class SlashEffect {
        /**
         * Stores UUIDs rather than entity references, and tick looks the target up again on every
         * pass.
         */
        final UUID targetUUID;
        final UUID playerUUID;
        /**
         * tick compares this field by identity, so a slash advances only during its own world's
         * tick.
         */
        final class_3218 world;
        /**
         * Starts at SLASH_DURATION_TICKS and is decremented once per tick; the final hit fires at
         * 0.
         */
        int ticksRemaining;

        SlashEffect(UUID targetUUID, UUID playerUUID, int ticks, class_3218 world) {
            this.targetUUID = targetUUID;
            this.playerUUID = playerUUID;
            this.world = world;
            this.ticksRemaining = ticks;
        }
    }

    /**
     * Checks run in the order katana, cooldown, target, and only then is the cooldown written. For
     * example, after a use at world time 1000, a press at 1099 is rejected (99 < 100), and one at
     * 1100 goes through.
     */
    public static void onAbilityActivated(class_3222 player) {
        class_3218 world = player.method_51469();

        if (!isHoldingKatana(player)) return;

        // Check cooldown (5 segundos para phantom step katana)
        long currentTime = world.method_8510();
        Long lastUsed = cooldowns.get(player.method_5667());
        if (lastUsed != null && (currentTime - lastUsed) < COOLDOWN_TICKS) {
            return;
        }

        // Find target
        class_1309 target = findBestTarget(player, world);
        if (target == null) return;

        // Set cooldown
        cooldowns.put(player.method_5667(), currentTime);

        // Initial effects
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14879, class_3419.field_15248, 1.0f, 1.5f);
        world.method_14199(class_2398.field_23190, player.method_23317(), player.method_23318() + 1, player.method_23321(),
                30, 0.3, 0.5, 0.3, 0.05);

        // Teleport player behind target
        class_243 targetPos = target.method_19538();
        float targetYaw = target.method_36454();
        // Places the player 2 blocks from the target along its yaw: yaw 0 gives (x, z - 2), and
        // yaw 90 gives (x + 2, z).
        double behindX = targetPos.field_1352 + Math.sin(Math.toRadians(targetYaw)) * 2.0;
        double behindZ = targetPos.field_1350 - Math.cos(Math.toRadians(targetYaw)) * 2.0;
        double behindY = targetPos.field_1351;

        // Face the target
        double dx = targetPos.field_1352 - behindX;
        double dz = targetPos.field_1350 - behindZ;
        // Since dx = -2 sin(yaw) and dz = 2 cos(yaw), atan2 yields yaw + 90, so newYaw equals the
        // target's yaw. For yaw 0, dx = 0 and dz = 2, giving atan2 = 90 and newYaw = 0.
        float newYaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
        player.method_36456(newYaw);
        player.method_5847(newYaw);
        // The teleport comes after the turn, so it sends the new yaw to the player's client.
        player.method_20620(behindX, behindY, behindZ);

        // Teleport effects
        world.method_43128(null, behindX, behindY, behindZ,
                class_3417.field_14729, class_3419.field_15248, 1.0f, 0.5f);
        world.method_14199(class_2398.field_22246, behindX, behindY + 1, behindZ,
                20, 0.3, 0.5, 0.3, 0.05);

        // Katana sound
        if (PhantomStepKatana.PHANTOM_STEP_SOUND != null) {
            world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                    PhantomStepKatana.PHANTOM_STEP_SOUND, class_3419.field_15248, 1.0f, 1.0f);
        }

        // Efectos de estado sobre el objetivo durante el corte
        target.method_6092(new class_1293(class_1294.field_5909,
                SLASH_DURATION_TICKS + 20, 255, false, false, true));

        target.method_6092(new class_1293(class_1294.field_5912,
                SLASH_DURATION_TICKS + 20, 0, false, false, true));

        target.method_6092(new class_1293(class_1294.field_5911,
                SLASH_DURATION_TICKS + 20, 255, false, false, true));

        // Bloquear movimiento
        target.method_18799(class_243.field_1353);
        target.field_6037 = true;
        if (target instanceof class_1308) ((class_1308) target).method_5977(true);

        // Añadir efecto de corte activo
        activeSlashes.put(player.method_5667(), new SlashEffect(
                target.method_5667(), player.method_5667(), SLASH_DURATION_TICKS, world));

        // Set visual cooldown
        player.method_7357().method_7906(PhantomStepKatana.PhantomStepKatana_ITEM, COOLDOWN_TICKS);
    }

    /**
     * Registered on the end of every world's tick, so it is called once per world, and each call
     * handles only that world's slashes.
     */
    public static void tick(class_3218 world) {
        Iterator<Map.Entry<UUID, SlashEffect>> iterator = activeSlashes.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, SlashEffect> entry = iterator.next();
            SlashEffect effect = entry.getValue();

            // Cada mundo procesa solo los cortes que empezaron en él
            if (effect.world != world) {
                continue;
            }

            // Buscar entidad objetivo
            class_1309 target = null;
            // Finds the target by scanning every entity in the world and comparing UUIDs, so each
            // slash costs one full pass per tick.
            for (class_1297 entity : world.method_27909()) {
                if (entity instanceof class_1309 && entity.method_5667().equals(effect.targetUUID)) {
                    target = (class_1309) entity;
                    break;
                }
            }

            // A missing or dead target drops the slash silently: no final hit, and none of the
            // restore steps below.
            if (target == null || !target.method_5805()) {
                iterator.remove();
                continue;
            }

            // Mantener inmóvil al objetivo
            target.method_18799(class_243.field_1353);
            target.field_6037 = true;

            // Decrementing before the visuals makes the first tick use 39 and the last use 0.
            effect.ticksRemaining--;

            // AURA DE SLASH
            double time = (SLASH_DURATION_TICKS - effect.ticksRemaining) * 0.3;
            double radius = 1.5;
            // Three points spaced 120 degrees apart orbit at radius 1.5. Their heights are
            // staggered by 0.5 and bob with sin(2 * time).
            for (int i = 0; i < 3; i++) {
                double angle = time + (i * Math.PI * 2 / 3);
                double px = target.method_23317() + Math.cos(angle) * radius;
                double py = target.method_23318() + 0.5 + Math.sin(time * 2) * 0.5 + i * 0.5;
                double pz = target.method_23321() + Math.sin(angle) * radius;
                world.method_14199(class_2398.field_11227, px, py, pz, 1, 0, 0, 0, 0);
                world.method_14199(class_2398.field_11208, px, py, pz, 2, 0.1, 0.1, 0.1, 0.1);
            }

            // Two opposite points (PI apart) circle the other way at 1.5 times the speed and 0.8
            // times the radius (1.2), at a fixed height of +1.
            for (int i = 0; i < 2; i++) {
                double angle = -time * 1.5 + (i * Math.PI);
                double px = target.method_23317() + Math.cos(angle) * (radius * 0.8);
                double py = target.method_23318() + 1.0;
                double pz = target.method_23321() + Math.sin(angle) * (radius * 0.8);
                world.method_14199(class_2398.field_22246, px, py, pz, 1, 0.05, 0.05, 0.05, 0.01);
            }

            // Sonidos de corte
            if (effect.ticksRemaining % 8 == 0) {
                world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                        class_3417.field_14706, class_3419.field_15248, 0.7f,
                        1.2f + (float)(Math.random() * 0.4));
            }

            // ATAQUE FINAL
            if (effect.ticksRemaining <= 0) {
                Random rand = new Random();
                // For example, nextFloat() = 0.5 gives 40 + 0.5 * 30 = 55.
                float damage = MIN_DAMAGE + rand.nextFloat() * (MAX_DAMAGE - MIN_DAMAGE);
                // The player is looked up only in this world. If the player is not found, the
                // damage below is dealt through the other damage source, with no player passed.
                class_1657 player = world.method_18470(effect.playerUUID);

                // EXPLOSIÓN DE PARTÍCULAS MASIVA
                world.method_14199(class_2398.field_11221, target.method_23317(), target.method_23318() + 1, target.method_23321(), 1, 0, 0, 0, 0);
                world.method_14199(class_2398.field_11227, target.method_23317(), target.method_23318() + 1, target.method_23321(), 15, 1.5, 1.0, 1.5, 0.1);
                world.method_14199(class_2398.field_22246, target.method_23317(), target.method_23318() + 1, target.method_23321(), 30, 1.0, 1.0, 1.0, 0.15);
                world.method_14199(class_2398.field_11208, target.method_23317(), target.method_23318() + 1, target.method_23321(), 40, 1.5, 1.0, 1.5, 0.5);

                // Sonidos de impacto
                world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                        class_3417.field_15152, class_3419.field_15248, 1.0f, 1.3f);
                world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                        class_3417.field_15236, class_3419.field_15248, 0.5f, 1.5f);

                // Aplicar daño
                if (player != null) {
                    target.method_5643(world.method_48963().method_48802(player), damage);
                } else {
                    target.method_5643(world.method_48963().method_48831(), damage);
                }

                // Restaurar el estado
                if (target instanceof class_1308) ((class_1308) target).method_5977(false);
                target.method_6016(class_1294.field_5909);
                target.method_6016(class_1294.field_5912);
                target.method_6016(class_1294.field_5911);

                // Removing the entry last lets the same player's next activation start a fresh
                // slash.
                iterator.remove();
            }
        }
    }

    /**
     * Either hand counts.
     */
    private static boolean isHoldingKatana(class_3222 player) {
        return player.method_5998(class_1268.field_5808).method_7909() == PhantomStepKatana.PhantomStepKatana_ITEM ||
                player.method_5998(class_1268.field_5810).method_7909() == PhantomStepKatana.PhantomStepKatana_ITEM;
    }

    /**
     * Scores each candidate as 3 * (1 - cos angle) + distance / 16; lowest wins. An entity dead
     * ahead at 8 blocks scores 0 + 0.5 = 0.5. One 60 degrees off at 2 blocks scores 1.5 + 0.125 =
     * 1.625, so the first is chosen. Returns null when nothing qualifies.
     */
    private static class_1309 findBestTarget(class_3222 player, class_3218 world) {
        // The grown box is a cube, so its corners reach beyond 16 blocks; the distance check at
        // the end trims candidates to TARGET_RANGE.
        class_238 searchBox = player.method_5829().method_1014(TARGET_RANGE);
        List<class_1309> entities = world.method_8390(class_1309.class, searchBox,
                entity -> entity != player && entity.method_5805() && !entity.method_7325());

        class_243 lookVec = player.method_5828(1.0F);
        class_243 eyePos = player.method_33571();

        class_1309 bestTarget = null;
        double bestScore = Double.MAX_VALUE;

        for (class_1309 entity : entities) {
            // This is the normalized direction from the player's eye to the entity's mid-height,
            // so its dot product with the look vector lies in -1..1.
            class_243 toEntity = entity.method_19538().method_1031(0, entity.method_17682() / 2.0F, 0)
                    .method_1020(eyePos).method_1029();

            double dotProduct = lookVec.method_1026(toEntity);
            double distance = player.method_5739(entity);
            // angleScore runs from 0 straight ahead to 2 directly behind, so even entities behind
            // the player can still be picked when nothing better is in range.
            double angleScore = 1.0 - dotProduct;
            double distScore = distance / TARGET_RANGE;
            double score = angleScore * 3.0 + distScore;

            if (score < bestScore && distance <= TARGET_RANGE) {
                bestScore = score;
                bestTarget = entity;
            }
        }
        return bestTarget;
    }

    /**
     * Clears all state. Targets that are currently frozen get their AI back and keep their effects.
     */
    public static void cleanup() {
        for (SlashEffect effect : activeSlashes.values()) {
            for (class_1297 entity : effect.world.method_27909()) {
                if (entity instanceof class_1308 && entity.method_5667().equals(effect.targetUUID)) {
                    ((class_1308) entity).method_5977(false);
                }
            }
        }
        // Clearing cooldowns means cooldown times recorded before the stop are not kept.
        cooldowns.clear();
        activeSlashes.clear();
    }
}
