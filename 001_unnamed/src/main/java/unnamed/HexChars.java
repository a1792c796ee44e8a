package unnamed;

/** The hex digits, in upper case. */
public final class HexChars {
    public static final char[] digits = "0123456789ABCDEF".toCharArray();

    private HexChars() {
    }
}
