/*
 * Runs a block in another coroutine context for callers that hold an untyped continuation. x0
 * suspends the caller and returns the block's result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** Runs a block in another context (withContext). */
public final class ContextSwitch {
    private ContextSwitch() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object x0(CoroutineContext context, Function2 block, Object continuation) {
        // The continuation argument is cast without a check, so an argument that is not a
        // Continuation throws ClassCastException here.
        return BuildersKt.withContext(context, block, (Continuation) continuation);
    }
}
