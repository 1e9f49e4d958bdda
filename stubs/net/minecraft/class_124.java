// Stand-in for the game's text formatting.
package net.minecraft;

public enum class_124 {
    field_1064, field_1080, field_1061
}
