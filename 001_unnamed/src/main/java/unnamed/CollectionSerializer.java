/*
 * Adapts the kotlinx collection serializer to java.util.Collection values by casting each value
 * for its iterator and size, so a value that is not a Collection fails with ClassCastException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;

public abstract class CollectionSerializer extends kotlinx.serialization.internal.CollectionSerializer {
    public CollectionSerializer(KSerializer serializer) {
        super(serializer);
    }

    @Override
    public final Iterator collectionIterator(Object o) {
        return ((Collection<?>) o).iterator();
    }

    @Override
    public final int collectionSize(Object o) {
        return ((Collection<?>) o).size();
    }
}
