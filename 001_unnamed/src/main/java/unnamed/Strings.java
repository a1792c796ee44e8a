/*
 * Static wrappers: number parsing and equality go to the Kotlin standard library, which yields
 * null for text that is not a number or overflows, while the prefix and suffix tests compare one
 * region with String.regionMatches.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Number parsing and comparison of strings, as the Kotlin standard library does them.
 */
public final class Strings {
    private Strings() {
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }

    public static boolean textEquals(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        // The region starts suffix.length() before the end, so "a.LOG" with "log" compares from 2;
        // a longer suffix gives a negative start, which regionMatches answers with false.
        return text.regionMatches(ignoreCase, text.length() - suffix.length(), suffix, 0, suffix.length());
    }
}
