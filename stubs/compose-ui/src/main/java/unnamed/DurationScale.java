// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface DurationScale extends ContextElement {
    ContextElement get(ContextKey key);

    Object fold(SuspendFunction2 operation, Object initial);

    CoroutineContext minusKey(ContextKey key);

    float zero();

    CoroutineContext plus(CoroutineContext context);
}
