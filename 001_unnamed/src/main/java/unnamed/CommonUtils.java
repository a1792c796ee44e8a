package unnamed;

/** Ordinals of the numbered cases that PreferenceValue reports. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** A value case number (ordinal + 1) back to its ordinal. */
    public static int ordinalOf(int caseNumber) {
        return caseNumber - 1;
    }
}
