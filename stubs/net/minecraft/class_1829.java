// Stand-in for the game's sword: it keeps its tier, attack damage and speed, and shows them in its tooltip.
package net.minecraft;

import java.util.List;

public class class_1829 extends class_1792 {
    public final class_1834 tier;
    public final int attackDamage;
    public final float attackSpeed;

    public class_1829(class_1834 tier, int attackDamage, float attackSpeed, class_1793 settings) {
        super(settings);
        this.tier = tier;
        this.attackDamage = attackDamage;
        this.attackSpeed = attackSpeed;
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // The game's sword adds no line here; its attributes are listed later.
        tooltip.add(class_2561.method_43470(attackDamage + " Attack Damage, " + attackSpeed + " Attack Speed"));
    }

    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return true;
    }
}
