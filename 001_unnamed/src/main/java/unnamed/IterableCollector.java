/*
 * Copies each item of an ItemSource into a new ArrayList, in the order its iterator yields them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A sequence's items, in a list. */
public final class IterableCollector {
    private IterableCollector() {
    }

    public static List toList(ItemSource source) {
        List list = new ArrayList();
        for (Object item : source) {
            list.add(item);
        }
        return list;
    }
}
