// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class uf {
    public uf(Object p0) {
    }

    public <T> T b(Object p0) {
        throw new UnsupportedOperationException();
    }

    public <T> T d() {
        throw new UnsupportedOperationException();
    }
}
