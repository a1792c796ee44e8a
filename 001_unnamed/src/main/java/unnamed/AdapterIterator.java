/*
 * A read-only Iterator whose int type picks the source of obj. Type 0 reads a k0 by position
 * through a() and get. Type 1 walks an Object[]. Type 2 wraps another Iterator and pairs each
 * element with its position. Any other value reads an s64 through f() and g(). A single index
 * counter serves every type: it counts positions for direct sources and elements handed out for
 * type 2.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.markers.KMappedMarker;

public class AdapterIterator implements Iterator, KMappedMarker {
    /**
     * Starts at 0 and is advanced only by next; for every type except 2, hasNext compares it with
     * the source's size.
     */
    public int index;
    public final Object obj;
    public final int type;

    /**
     * type must match the class of obj, since hasNext and next cast obj by type with no check.
     */
    public AdapterIterator(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

    public AdapterIterator(Object[] array) {
        this.type = 1;
        this.obj = array;
    }

    public AdapterIterator(Iterator iterator) {
        this.type = 2;
        this.obj = iterator;
    }

    @Override
    public final boolean hasNext() {
        switch (type) {
            case 0:
                return index < ((k0) this.obj).a();
            case 1:
                return index < ((Object[]) this.obj).length;
            case 2:
                return ((Iterator) this.obj).hasNext();
            default:
                // Reached for any type other than 0, 1 and 2, negative values included.
                return index < ((s64) this.obj).f();
        }
    }

    @Override
    public final Object next() {
        Object next = null;
        switch (type) {
            case 0:
                if (hasNext()) {
                    next = ((k0) this.obj).get(index++);
                } else {
                    // Calling next past the end goes to CompiledThrows.u. null is returned only if that call
                    // returns.
                    CompiledThrows.u();
                }
                return next;
            case 1:
                try {
                    // index moves past the slot before the read, so a failed read must step it
                    // back.
                    next = ((Object[]) this.obj)[index++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Stepping back leaves index at the array length, so hasNext keeps returning
                    // false; null is returned only if IteratorEndThrow.g returns.
                    index--;
                    IteratorEndThrow.g(e.getMessage());
                }
                return next;
            case 2: {
                int position = index;
                index = position + 1;
                // position turns negative once index passes Integer.MAX_VALUE. IndexOverflowThrow.m0 then runs
                // before the throw.
                if (position < 0) {
                    IndexOverflowThrow.m0();
                    throw null;
                }
                // Pairs each element with its zero-based position in an IndexedValue.
                Object element = ((Iterator) this.obj).next();
                return new IndexedValue(position, element);
            }
            default:
                // No hasNext check is made here, and index is advanced before g runs.
                return ((s64) this.obj).g(index++);
        }
    }

    @Override
    public final void remove() {
        switch (type) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
