package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's empty list.
 */
public final class cv0 {
    public static final List f = CollectionsKt.emptyList();

    private cv0() {
    }
}
