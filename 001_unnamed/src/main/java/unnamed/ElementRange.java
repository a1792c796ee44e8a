/*
 * Immutable handle to one group in a SlotStorage, made of the group index and the owner's
 * modification count at creation. Iterating checks that count, validates the index and returns a
 * GroupIterator over the groups that follow.
 */
package unnamed;

import java.util.Iterator;

public final class ElementRange implements Sized, Iterable, Indexed {
    public final SlotStorage owner;
    public final int index;
    public final int expectedModCount;

    public ElementRange(SlotStorage owner, int index, int expectedModCount) {
        this.owner = owner;
        this.index = index;
        this.expectedModCount = expectedModCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ElementRange) {
            ElementRange other = (ElementRange) o;
            // The owner is compared by identity, so handles to equal but distinct storages are
            // never equal.
            return other.index == this.index && other.expectedModCount == this.expectedModCount && other.owner == this.owner;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The hash leaves out expectedModCount, which still agrees with equals because equal
        // handles share owner and index.
        return this.owner.hashCode() * 31 + this.index;
    }

    @Override
    public final Iterator iterator() {
        SlotStorage owner = this.owner;
        if (owner.modCount != this.expectedModCount) {
            SlotErrors.concurrentModification();
        }

        int index = this.index;
        owner.validateIndex(index);
        // Groups are stored five ints apart, and slot 3 plus the index gives the end bound. For
        // example, index 2 reads groups[13], and a value of 4 there makes the iterator span 3 up
        // to 6.
        return new GroupIterator(owner, index + 1, owner.groups[index * 5 + 3] + index);
    }
}
