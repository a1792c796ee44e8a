package unnamed;

import java.util.Collection;

/**
 * The expected size of an iterable: its size when it is a collection, else the given default.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }
}
