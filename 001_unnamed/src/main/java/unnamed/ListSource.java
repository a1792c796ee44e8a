/*
 * Presents a list as an ItemSource, and each iterator() call starts a new pass over the same list.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/** A list as a lazy sequence. */
public final class ListSource implements ItemSource {
    public final List items;

    public ListSource(int kind, List items) {
        this.items = items;
    }

    @Override
    public Iterator iterator() {
        return items.iterator();
    }
}
