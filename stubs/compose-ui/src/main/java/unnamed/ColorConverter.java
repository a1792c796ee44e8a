// Stand-in for the Compose runtime/UI: Color.toArgb: the ARGB int in the high 32 bits.
package unnamed;

public final class ColorConverter {
    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }
}
