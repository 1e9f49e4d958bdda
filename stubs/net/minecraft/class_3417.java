// Stand-in for the game's built-in sound events.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14879 = of("field_14879");
    public static final class_3414 field_14729 = of("field_14729");
    public static final class_3414 field_14706 = of("field_14706");
    public static final class_3414 field_15152 = of("field_15152");
    public static final class_3414 field_15236 = of("field_15236");

    /**
     * These ids reuse the field names, not the game's sound ids.
     */
    private static class_3414 of(String path) {
        return class_3414.method_47908(new class_2960("minecraft", path));
    }
}
