package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe equality.
 */
public final class StringPredicates {
    private StringPredicates() {
    }

    public static boolean areEqual(String first, String second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
