// Stand-in for the Compose runtime/UI: a Color box (Compose colours are longs, ARGB in the high 32 bits).
package unnamed;

public final class ColorValue {
    public static final long unspecified = ColorValues.UNSPECIFIED;
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }
}
