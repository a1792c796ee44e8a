package unnamed;

/** Hex digits. */
public final class HexUtil {
    private HexUtil() {
    }

    /** The value of a hex digit, -1 for any other character. */
    public static int digitValue(char c) {
        return Character.digit(c, 16);
    }
}
