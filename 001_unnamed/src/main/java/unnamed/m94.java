package unnamed;

import kotlin.text.StringsKt;

/** Replaces each occurrence of a text. */
public final class m94 {
    private m94() {
    }

    public static String C(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
