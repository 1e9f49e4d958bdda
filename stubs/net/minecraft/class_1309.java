// Stand-in for the game's living entity: health that damage lowers (dead at 0), status effects and two hands.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public float health = 20;
    public DamageSource lastDamageSource;
    public final Map<class_1294, class_1293> effects = new EnumMap<>(class_1294.class);
    public final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);

    public boolean method_5805() {
        return health > 0;
    }

    public boolean method_5643(DamageSource source, float amount) {
        // The full amount always lands, unlike the game, where armor and invulnerability can
        // reduce it.
        health -= amount;
        lastDamageSource = source;
        return true;
    }

    public void method_6092(class_1293 instance) {
        effects.put(instance.effect(), instance);
    }

    public void method_6016(class_1294 effect) {
        effects.remove(effect);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, new class_1799(null));
    }
}
