package unnamed;

/**
 * Appends label and value pairs of a data class's toString.
 */
public final class Builders {
    private Builders() {
    }

    public static void appendPairs(StringBuilder sb, String label, Object value, String nextLabel, Object nextValue) {
        sb.append(label).append(value).append(nextLabel).append(nextValue);
    }
}
