// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextElements {
    public static ContextElement get(ContextElement element, ContextKey key) {
        throw new UnsupportedOperationException();
    }

    public static CoroutineContext minusKey(ContextElement element, ContextKey key) {
        throw new UnsupportedOperationException();
    }

    public static CoroutineContext plus(ContextElement element, CoroutineContext context) {
        throw new UnsupportedOperationException();
    }
}
