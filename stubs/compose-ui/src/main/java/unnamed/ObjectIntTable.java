// Stand-in for the Compose runtime/UI: compile-only placeholder for a runtime piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class ObjectIntTable {
    public int[] values;

    public int findIndex(Object p0) {
        throw new UnsupportedOperationException();
    }

    public <T> T put(int p0, Object p1) {
        throw new UnsupportedOperationException();
    }
}
