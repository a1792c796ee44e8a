package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Sets of one element, and a set with one more element.
 */
public final class Sets {
    private Sets() {
    }

    public static LinkedHashSet plus(Set set, Object element) {
        LinkedHashSet result = new LinkedHashSet(set);
        result.add(element);
        return result;
    }

    public static Set setOf(Object element) {
        return Collections.singleton(element);
    }
}
