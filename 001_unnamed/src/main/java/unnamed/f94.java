package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string functions as the compiled code calls them. */
public final class f94 {
    private f94() {
    }

    public static boolean H(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static String W(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static CharSequence g0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean Q(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
