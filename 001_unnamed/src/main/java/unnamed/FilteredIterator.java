package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a FilteredIterable's source, giving the items whose predicate answers its wanted value. */
public final class FilteredIterator implements Iterator {
    private final FilteredIterable filter;
    private final Iterator source;
    private Object next;
    private boolean ready;

    public FilteredIterator(FilteredIterable filter) {
        this.filter = filter;
        this.source = filter.source.iterator();
    }

    @Override
    public boolean hasNext() {
        while (!ready && source.hasNext()) {
            Object item = source.next();
            if (Boolean.valueOf(filter.ignoreCase).equals(filter.predicate.invoke(item))) {
                next = item;
                ready = true;
            }
        }
        return ready;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        ready = false;
        return next;
    }
}
