package unnamed;

/**
 * The when-mapping of a stored value's case (by ordinal: boolean, float, integer, long, string,
 * string set, double, bytes, not set) to the reader's branches.
 */
public final class ValueCaseSwitch {
    public static final int[] mapping = {1, 2, 4, 5, 6, 7, 3, 8, 9};

    private ValueCaseSwitch() {
    }
}
