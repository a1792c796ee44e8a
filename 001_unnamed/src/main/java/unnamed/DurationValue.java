/*
 * Holds a long split by 10 into a quotient and a remainder, together with a boolean flag, and
 * offers static getters for the three parts.
 */
package unnamed;

public final class DurationValue {
    public final boolean negative;
    public final long remainder;
    public final long quotient;

    public static final DurationValue INFINITE = new DurationValue(4611686018427387903L, true);

    public DurationValue(long dur, boolean inf) {
        this.negative = inf;
        // Java division truncates toward zero, so 1234 gives 123 and 4, and -17 gives -1 and -7.
        this.quotient = dur / 10L;
        this.remainder = dur % 10L;
    }

    public static final boolean getNegative(DurationValue obj) {
        return obj.negative;
    }

    public static final long getRemainder(DurationValue obj) {
       return obj.remainder;
    }

    public static final long getQuotient(DurationValue obj) {
        return obj.quotient;
    }
}
