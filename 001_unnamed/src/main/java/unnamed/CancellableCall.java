package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlinx.coroutines.CancellableContinuationImpl;

/** suspendCancellableCoroutine's continuation: the call suspends until it is resumed. */
public final class CancellableCall extends CancellableContinuationImpl {
    public CancellableCall(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }
}
