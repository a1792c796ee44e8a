/*
 * Wraps one int and compares and hashes by that int alone, so two instances holding 3 are equal;
 * toString prints the long axis label around the value.
 */
package unnamed;

public final class IndirectAxis {
    public final int value;

    public IndirectAxis(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof IndirectAxis) {
            int other = ((IndirectAxis) o).value;
            if (this.value == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return "IndirectPointerEventPrimaryDirectionalMotionAxis(value=" + value + ")";
    }
}
