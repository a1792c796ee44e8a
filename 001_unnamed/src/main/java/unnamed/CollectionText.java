/*
 * Builds a collection's text: the prefix, then each item (through transform when given, else the
 * item itself), then the postfix; a null prefix or postfix adds nothing.
 */
package unnamed;

/** joinToString of a collection. */
public final class CollectionText {
    private CollectionText() {
    }

    public static String joinToString(Iterable items, String separator, String prefix, String postfix, OneArgFunction transform, int defaults) {
        StringBuilder out = new StringBuilder(prefix != null ? prefix : "");
        boolean first = true;
        for (Object item : items) {
            // The first flag puts the separator only between items: [a, b] with ", " gives "a, b".
            if (!first) {
                out.append(separator);
            }
            first = false;
            out.append(transform != null ? transform.invoke(item) : item);
        }
        return out.append(postfix != null ? postfix : "").toString();
    }
}
