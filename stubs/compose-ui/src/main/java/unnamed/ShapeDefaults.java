// Stand-in for the Compose runtime/UI: compile-only placeholder for a Material 3 piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class ShapeDefaults {
    public static Object DEFAULT;
    public static Object extraLarge;
    public static Object extraSmall;
    public static Object large;
    public static Object medium;
    public static Object small;
}
