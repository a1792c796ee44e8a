package unnamed;

/**
 * Shared pieces of the models' hashCode and toString, and string helpers.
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

    /** The index of c in s from start, or -1; mask marks Kotlin's defaulted arguments (case kept). */
    public static int indexOf(char c, int start, int mask, String s) {
        return s.indexOf(c, start);
    }

    /** s without leading and trailing whitespace, as Kotlin's trim. */
    public static CharSequence trim(String s) {
        return kotlin.text.StringsKt.trim((CharSequence) s);
    }
}
