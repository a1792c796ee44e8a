package unnamed;

import kotlin.collections.CollectionsKt;

/** Throws of the compiled code: an index past Integer.MAX_VALUE. */
public final class g72 {
    private g72() {
    }

    public static void m0() {
        CollectionsKt.throwIndexOverflow();
    }
}
