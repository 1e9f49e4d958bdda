// Stand-in for the game's server player, in its world.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3218 method_51469() {
        return world;
    }
}
