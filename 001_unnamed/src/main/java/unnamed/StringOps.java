package unnamed;

/**
 * Shared pieces of the models' hashCode and toString.
 */
public final class StringOps {
    private StringOps() {
    }

    public static int hashAppend(int hash, int factor, Object value) {
        return ComposeErrors.hashStep(hash, factor, value);
    }

    public static StringBuilder builderOf(String a, Object b, String c, Object d, String e) {
        return ComposeErrors.builderOf(a, b, c, d, e);
    }
}
