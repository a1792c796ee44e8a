package unnamed;

import java.util.AbstractList;

/**
 * The entries of an enum class over its values() array.
 */
public final class fw0 extends AbstractList implements ew0 {
    private final Object[] entries;

    public fw0(Object[] entries) {
        this.entries = entries;
    }

    @Override
    public Object get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
