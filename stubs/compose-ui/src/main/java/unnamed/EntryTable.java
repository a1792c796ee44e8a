// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class EntryTable {
    public int[] keys;
    public Object[] values;

    public Object get(int p0) {
        throw new UnsupportedOperationException();
    }

    public int indexOf(int p0) {
        throw new UnsupportedOperationException();
    }

    public Object remove(int p0) {
        throw new UnsupportedOperationException();
    }
}
