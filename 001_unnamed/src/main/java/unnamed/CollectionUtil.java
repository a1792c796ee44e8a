package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers as Kotlin's collection functions, with the count first.
 */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    /** The first count elements (all when there are fewer). */
    public static List take(int count, List list) {
        return new ArrayList(list.subList(0, Math.min(count, list.size())));
    }
}
