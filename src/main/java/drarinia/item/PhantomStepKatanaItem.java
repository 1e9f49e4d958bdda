/*
 * Defines a sword item that hands fixed damage and speed values plus a tier constant to its
 * parent. It reports the glint as always on, writes fixed tooltip text ahead of the parent's
 * lines, and leaves hit handling to the parent.
 */
package drarinia.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/**
 * The Phantom Step Katana - a weapon whose tooltip advertises teleporting
 * behind the target and unleashing a phantom slash with the F key.
 */
public class PhantomStepKatanaItem extends class_1829 {

    private static final int ATTACK_DAMAGE = 7; // Base sword damage
    /**
     * Passed unchanged to the parent constructor, next to ATTACK_DAMAGE.
     */
    private static final float ATTACK_SPEED = -1.8f;

    public PhantomStepKatanaItem(class_1792.class_1793 settings) {
        super(class_1834.field_22033, ATTACK_DAMAGE, ATTACK_SPEED, settings);
    }

    /**
     * Ignores the stack, so every stack of this item gets the same answer.
     */
    public boolean method_7886(class_1799 stack) {
        // Always has enchantment glint
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Lines are added before the super call, so they appear above anything the parent appends.
        tooltip.add(class_2561.method_43470("A blade forged from phantom essence").method_27692(class_124.field_1064));
        tooltip.add(class_2561.method_43470("Press [F] to teleport behind your target").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("and unleash a devastating phantom slash!").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("").method_27692(class_124.field_1080));
        // This range is fixed text and is not computed from ATTACK_DAMAGE.
        tooltip.add(class_2561.method_43470("Deals 40-70 phantom damage").method_27692(class_124.field_1061));
        super.method_7851(stack, world, tooltip, context);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Normal hits still work
        return super.method_7873(stack, target, attacker);
    }

    /**
     * Builds a fresh stack from this item on each call rather than reusing one.
     */
    public class_1799 method_7854() {
        return new class_1799(this);
    }
}
