// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use (StateMappedSupplier's derived states); nothing in 001 calls them, so members throw.
package unnamed;

public class an2 {
    public long a;

    public an2(long a) {
        throw new UnsupportedOperationException();
    }
}
