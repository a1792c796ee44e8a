/*
 * Static helpers that the models' hashCode and toString call. concat joins its three parts itself;
 * the others forward to ComposeErrors.
 */
package unnamed;

/**
 * Shared pieces of the models' hashCode and toString.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String start, Object value, String end) {
        // A null value is written as the text null, for example concat("id=", null, ")") gives
        // "id=null)".
        return start + value + end;
    }

    public static int hashCombine(int hash, int factor, Object value) {
        return ComposeErrors.hashStep(hash, factor, value);
    }

    public static StringBuilder startBuilder(String a, Object b, String c, Object d, String e) {
        return ComposeErrors.builderOf(a, b, c, d, e);
    }
}
