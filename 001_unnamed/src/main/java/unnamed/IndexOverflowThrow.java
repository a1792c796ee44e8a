package unnamed;

import kotlin.collections.CollectionsKt;

/** Throws of the compiled code: an index past Integer.MAX_VALUE. */
public final class IndexOverflowThrow {
    private IndexOverflowThrow() {
    }

    public static void m0() {
        CollectionsKt.throwIndexOverflow();
    }
}
