// Stand-in for the game's damage source, which remembers its attacker (none for the generic source), and for the
// world's damage sources that make them.
package net.minecraft;

public record DamageSource(class_1297 attacker) {
    public static class Sources {
        public DamageSource method_48802(class_1657 player) {
            return new DamageSource(player);
        }

        public DamageSource method_48831() {
            return new DamageSource(null);
        }
    }
}
