/*
 * Singleton coroutine context element whose duration scale is always zero. get, minusKey and plus
 * delegate to shared context-element helpers.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class EmptyElement implements DurationScale {
    public static final EmptyElement INSTANCE = new EmptyElement();

    @Override
    public final ContextElement get(ContextKey key) {
        return ContextElements.get(this, key);
    }

    @Override
    public final Object fold(SuspendFunction2 suspendFunction2, Object obj) {
        return suspendFunction2.apply(obj, this);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return ContextElements.minusKey(this, key);
    }

    @Override
    public final float zero() {
        return 0.0f;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ContextElements.plus(this, context);
    }
}
