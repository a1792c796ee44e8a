/*
 * Hands a two-argument suspend body to kotlinx coroutineScope, which runs it in a new child scope.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

/** Runs a body in a new scope (coroutineScope). */
public final class ScopeRunner {
    private ScopeRunner() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object v(Function2 body, Object continuation) {
        // The raw casts accept untyped arguments; the result may be the coroutine suspension
        // marker.
        return CoroutineScopeKt.coroutineScope(body, (Continuation) continuation);
    }
}
