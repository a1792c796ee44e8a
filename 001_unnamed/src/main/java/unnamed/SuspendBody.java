package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspending body that SuspendContinuation re-enters on resume: run is called with the
 * continuation that holds the body's state, and returns its result or COROUTINE_SUSPENDED.
 */
public interface SuspendBody {
    Object run(Object receiver, Continuation continuation);
}
