// Stand-in for the game's item group (tab) keys.
package net.minecraft;

/**
 * An enum here, while the game declares its item group keys as static fields of a class.
 */
public enum class_7706 {
    field_40202
}
