// Stand-in for the Compose runtime/UI: colour constants (Compose colours are longs, ARGB in the high 32 bits).
package unnamed;

public final class ColorValues {
    public static final long UNSPECIFIED = 16L;
    public static final long black = 0xFF000000L << 32;
}
