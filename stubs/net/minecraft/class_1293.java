// Stand-in for the game's status effect instance.
package net.minecraft;

public record class_1293(class_1294 effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
}
