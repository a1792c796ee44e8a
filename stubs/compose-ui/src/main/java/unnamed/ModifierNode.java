// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use (SessionController); nothing in 001 calls them, so members throw.
package unnamed;

/** A modifier node: its coroutine scope (D0) and its detach (n0). */
public abstract class ModifierNode {
    public final kotlinx.coroutines.CoroutineScope D0() {
        throw new UnsupportedOperationException();
    }

    public void n0() {
        throw new UnsupportedOperationException();
    }
}
