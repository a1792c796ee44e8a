package unnamed;

/**
 * Shared pieces of the models' hashCode and toString.
 */
public final class ComposeErrors {
    private ComposeErrors() {
    }

    /** One step of a data class hash: (hash + value's hash) * factor; null counts 0. */
    public static int hashStep(int hash, int factor, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }

    public static int combine(int hash, int factor, Object value) {
        return hashStep(hash, factor, value);
    }

    public static int hashCombine(int hash, int factor, Object value) {
        return hashStep(hash, factor, value);
    }

    public static int combineHash(int hash, int factor, boolean value) {
        return hashStep(hash, factor, value);
    }

    public static StringBuilder builderOf(String a, Object b, String c, Object d, String e) {
        StringBuilder sb = new StringBuilder(a);
        return sb.append(b).append(c).append(d).append(e);
    }

    public static StringBuilder concat(String a, Object b, String c, Object d, String e) {
        return builderOf(a, b, c, d, e);
    }

    public static String appendAndFinish(StringBuilder sb, Object value, String end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendClose(StringBuilder sb, Object value, String end) {
        return appendAndFinish(sb, value, end);
    }

    public static String format(String start, Object value, String end) {
        return start + value + end;
    }

    public static String formatString(String start, Object value, String end) {
        return format(start, value, end);
    }

    public static String formatInt(int value, String start, String end) {
        return start + value + end;
    }

    public static String formatMulti(String a, Object b, String c, Object d, String e) {
        return builderOf(a, b, c, d, e).toString();
    }
}
