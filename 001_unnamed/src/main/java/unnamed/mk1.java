package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality of settings' values.
 */
public final class mk1 {
    private mk1() {
    }

    public static boolean P(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Whether the flag is set. */
    public static boolean Q(Boolean flag) {
        return Boolean.TRUE.equals(flag);
    }
}
