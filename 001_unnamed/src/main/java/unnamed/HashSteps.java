package unnamed;

/**
 * Steps of a data class's hashCode: (hash + the value's hash) * factor.
 */
public final class HashSteps {
    private HashSteps() {
    }

    public static int a(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int b(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int c(int hash, int factor, Object value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int d(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
