/*
 * Joins a list's items with the separator between consecutive items, using each item's string
 * form.
 */
package unnamed;

import java.util.List;

/** Joins a list's items into text. */
public final class ListJoiner {
    private ListJoiner() {
    }

    public static String join(List items, String separator, Object transform, int defaults) {
        StringBuilder out = new StringBuilder();
        for (Object item : items) {
            // The separator is added only once the text is non-empty: [a, b, c] with ", " gives
            // "a, b, c", and a null item prints as null.
            if (out.length() > 0) {
                out.append(separator);
            }
            out.append(item);
        }
        return out.toString();
    }
}
