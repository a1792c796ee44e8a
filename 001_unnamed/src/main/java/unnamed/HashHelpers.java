package unnamed;

/**
 * Steps of a data class hash.
 */
public final class HashHelpers {
    private HashHelpers() {
    }

    public static int mixInt(int value, int hash, int factor) {
        return (hash + value) * factor;
    }

    public static int mixObject(int hash, int factor, Object value) {
        return ComposeErrors.hashStep(hash, factor, value);
    }

    public static int mixString(int hash, int factor, String value) {
        return ComposeErrors.hashStep(hash, factor, value);
    }
}
