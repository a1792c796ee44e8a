// Stand-in for the Compose runtime/UI: the state of a lazy list; the Android ScrollView keeps the position.
package unnamed;

public final class LazyListState {
    /** The key of the item that a scroll to an index is heading for (library copies only). */
    public final java.util.concurrent.atomic.AtomicReference<Object> pendingTarget = new java.util.concurrent.atomic.AtomicReference<>();

    LazyListState() {
    }

    /** The key of the item at the index (library copies only). */
    public Object keyFor(int index) {
        throw new UnsupportedOperationException();
    }

    /** The first item shown (library copies only). */
    public int getFirstVisibleIndex() {
        throw new UnsupportedOperationException();
    }
}
