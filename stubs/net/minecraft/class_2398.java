// Stand-in for the game's particle types.
package net.minecraft;

public enum class_2398 {
    field_23190, field_22246, field_11227, field_11208, field_11221
}
