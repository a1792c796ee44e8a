/*
 * Wraps the awaited binder as a two-argument suspend lambda; the scope argument is ignored.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Waits for the binder of a root launch (kind 1). */
public final class BinderAwaitLambda implements Function2<Object, Object, Object> {
    private final AwaitedBinder binder;

    public BinderAwaitLambda(AwaitedBinder binder, Object unused, int kind) {
        this.binder = binder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object continuation) {
        // Returns the binder once it has been completed; until then it suspends and hands back the
        // coroutine-suspended marker.
        return binder.await((Continuation<Object>) continuation);
    }
}
