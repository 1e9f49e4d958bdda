// Stand-in for the game's entity: uuid, position, yaw and pitch, size, velocity and its changed flag, spectator flag,
// and the box, eye position, look vector and distance that follow from them.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    class_3218 world;
    private final UUID uuid = UUID.randomUUID();
    public double x, y, z;
    public float yaw, pitch, headYaw, width = 0.6f, height = 1.8f;
    public class_243 velocity = class_243.field_1353;
    public boolean field_6037, spectator;

    public UUID method_5667() {
        return uuid;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_5847(float headYaw) {
        this.headYaw = headYaw;
    }

    public void method_20620(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public boolean method_7325() {
        return spectator;
    }

    public class_238 method_5829() {
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    /** Yaw 0 faces +Z, yaw 90 faces -X; pitch 90 faces down. */
    public class_243 method_5828(float tickDelta) {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        return new class_243(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    /**
     * Eyes sit at 0.85 of the height for every entity; the game puts a standing player's eyes at
     * 1.62.
     */
    public class_243 method_33571() {
        return new class_243(x, y + height * 0.85, z);
    }

    public float method_17682() {
        return height;
    }

    public float method_5739(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
