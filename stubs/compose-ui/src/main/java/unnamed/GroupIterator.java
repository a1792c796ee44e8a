// Stand-in for the Compose runtime/UI: compile-only placeholder for a runtime piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

import java.util.Iterator;

public class GroupIterator implements Iterator {
    public GroupIterator(SlotStorage p0, int p1, int p2) {
        throw new UnsupportedOperationException();
    }

    public boolean hasNext() {
        throw new UnsupportedOperationException();
    }

    public Object next() {
        throw new UnsupportedOperationException();
    }
}
