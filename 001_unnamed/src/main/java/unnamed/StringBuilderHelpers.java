package unnamed;

/**
 * Appends fields of a data class's toString.
 */
public final class StringBuilderHelpers {
    private StringBuilderHelpers() {
    }

    public static void appendFields(StringBuilder sb, Object value, String label, Object nextValue, String nextLabel) {
        sb.append(value).append(label).append(nextValue).append(nextLabel);
    }
}
