/*
 * Continuation that stores the resumed result, sets the sign bit of label and calls
 * AppPaths.resumeWith again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StashedBodyContinuation extends ContinuationBase {
    public Object stash;
    public Object result;
    public int label;

    public StashedBodyContinuation(ContinuationBase continuationBase) {
        super(continuationBase);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing with MIN_VALUE sets the sign bit and keeps the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        AppPaths.resumeWith(null, null, null, this);
        // Always reports suspension, whatever the call above did.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
