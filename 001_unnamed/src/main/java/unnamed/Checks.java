package unnamed;

/** Argument and index checks that fail with their message; as an arrangement, its kind. */
public final class Checks {
    public final int kind;

    public Checks(int kind) {
        this.kind = kind;
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failIndex(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void failNumberFormat(String message) {
        throw new NumberFormatException(message);
    }
}
