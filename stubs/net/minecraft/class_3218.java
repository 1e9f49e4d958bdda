// Stand-in for the game's server world: its entities, a time that the host advances with tick(), and the sounds
// and particles played, kept so that a run can count them.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class class_3218 extends class_1937 {
    public long time;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();
    public final Map<class_2398, Integer> particles = new EnumMap<>(class_2398.class);

    public <T extends class_1297> T spawn(T entity, double x, double y, double z) {
        entity.world = this;
        entity.method_20620(x, y, z);
        entities.add(entity);
        return entity;
    }

    public void tick() {
        // This only advances time and fires END_WORLD_TICK; the game's world tick also moves
        // entities and runs their AI.
        time++;
        ServerTickEvents.END_WORLD_TICK.fire(this);
    }

    public long method_8510() {
        return time;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
            float volume, float pitch) {
        // The sound is recorded instead of being sent to nearby players.
        sounds.add(sound);
    }

    public void method_14199(class_2398 particle, double x, double y, double z, int count, double dx, double dy,
            double dz, double speed) {
        particles.merge(particle, count, Integer::sum);
    }

    public Iterable<class_1297> method_27909() {
        return entities;
    }

    public class_1657 method_18470(UUID uuid) {
        for (class_1297 entity : entities) {
            if (entity instanceof class_1657 player && player.method_5667().equals(uuid)) return player;
        }
        return null;
    }

    public DamageSource.Sources method_48963() {
        return new DamageSource.Sources();
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.method_5829().intersects(box) && predicate.test(entity)).toList();
    }
}
