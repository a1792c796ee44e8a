package unnamed;

import kotlin.text.StringsKt;

/**
 * String helpers of the Kotlin standard library in the shapes the code calls.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static String removeSuffix(String text, String suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim(text);
    }

    /** The text before the first delimiter, or all of it when there is none. */
    public static String substringBefore(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        return index < 0 ? text : text.substring(0, index);
    }

    public static boolean contains(String text, char c) {
        return text.indexOf(c) >= 0;
    }

    /** The parts of the text between the delimiters. */
    public static java.util.List split(String text, char[] delimiters) {
        java.util.ArrayList parts = new java.util.ArrayList();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (new String(delimiters).indexOf(text.charAt(i)) >= 0) {
                parts.add(text.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(text.substring(start));
        return parts;
    }
}
