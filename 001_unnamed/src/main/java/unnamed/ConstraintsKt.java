/*
 * Reads the four components of a value packed with QuadPacking. When the top bit of the value is
 * set and the direction is not Ltr, the start and end readers swap components 0 and 2.
 */
package unnamed;

public abstract class ConstraintsKt {
    public static final int ZERO_INDEX;
    public static final long ZERO_CONSTRAINTS;

    static {
        ZERO_INDEX = 0;
        // All four packed components are zero.
        ZERO_CONSTRAINTS = QuadPacking.pack(0, 0, 0, 0);
    }

    public static final int getStartIndex(long packed, LayoutDirection direction) {
        // If the top bit is set and the direction is not Ltr, start reads component 2; otherwise
        // it reads component 0. getEndIndex mirrors this choice.
        if (((packed & Long.MIN_VALUE) != 0) && direction != LayoutDirection.Ltr) {
            return QuadPacking.component(2, packed);
        }
        return QuadPacking.component(0, packed);
    }

    public static final int getEndIndex(long packed, LayoutDirection direction) {
        if (((packed & Long.MIN_VALUE) != 0) && direction != LayoutDirection.Ltr) {
            return QuadPacking.component(0, packed);
        }
        return QuadPacking.component(2, packed);
    }

    public static final int getBottomIndex(long packed) {
        return QuadPacking.component(3, packed);
    }

    public static final int getTopIndex(long packed) {
        return QuadPacking.component(1, packed);
    }
}
