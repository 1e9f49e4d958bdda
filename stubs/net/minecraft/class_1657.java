// Stand-in for the game's player, with its item cooldowns recorded per item.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1657 extends class_1309 {
    private final Cooldowns cooldowns = new Cooldowns();

    public Cooldowns method_7357() {
        return cooldowns;
    }

    public static class Cooldowns {
        public final Map<class_1792, Integer> ticks = new HashMap<>();

        public void method_7906(class_1792 item, int duration) {
            // Durations never count down here, unlike the game.
            ticks.put(item, duration);
        }
    }
}
