/*
 * Wraps a long text unit code and names it: 0 is Unspecified, 0x100000000 is Sp, 0x200000000 is
 * Em, and anything else is Invalid.
 */
package unnamed;

public final class TextUnitType {
    public final long a;

    public TextUnitType(long value) {
        this.a = value;
    }

    public static final boolean a(long first, long second) {
        return first == second;
    }

    public static String b(long value) {
        return a(value, 0L) ? "Unspecified" :
            a(value, 0x100000000L) ? "Sp" :
            a(value, 0x200000000L) ? "Em" : "Invalid";
    }

    @Override
    public final boolean equals(Object that) {
        // Only the long is compared, so two wrappers of the same code are equal.
        return that instanceof TextUnitType && a == ((TextUnitType) that).a;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public final String toString() {
        return b(a);
    }
}
