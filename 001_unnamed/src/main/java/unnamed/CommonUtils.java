package unnamed;

/** Ordinals of the numbered cases that PreferenceValue reports; a toString's parts. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** A value case number (ordinal + 1) back to its ordinal. */
    public static int ordinalOf(int caseNumber) {
        return caseNumber - 1;
    }

    /** Appends the four parts of a toString in turn. */
    public static StringBuilder appendAll(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d);
    }
}
