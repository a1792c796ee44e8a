package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe equality shared by the models' equals methods.
 */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
