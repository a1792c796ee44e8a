/*
 * Maps a source lazily. Each call to iterator wraps a fresh source iterator and applies the
 * mapping only inside next, so every pass runs the mapping again.
 */
package unnamed;

import java.util.Iterator;

/** A sequence's items, each passed through the mapping. */
public final class MappedIterable implements ItemSource {
    public final ItemSource source;
    public final UnaryFunction mapping;

    public MappedIterable(ItemSource source, UnaryFunction mapping) {
        this.source = source;
        this.mapping = mapping;
    }

    @Override
    public Iterator iterator() {
        Iterator items = source.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return items.hasNext();
            }

            @Override
            public Object next() {
                // remove is not overridden, so the Iterator default throws
                // UnsupportedOperationException.
                return mapping.invoke(items.next());
            }
        };
    }
}
