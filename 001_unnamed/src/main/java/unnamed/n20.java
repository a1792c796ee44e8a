package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's takeLast.
 */
public final class n20 {
    private n20() {
    }

    public static List X0(int count, List list) {
        return CollectionsKt.takeLast(list, count);
    }
}
