package unnamed;

import kotlin.coroutines.Continuation;

/** The suspend call that a SuspendingContinuation re-enters on resume: it goes on with the step the continuation keeps. */
public final class SuspendEntry {
    private SuspendEntry() {
    }

    public static Object call(Object receiver, Object argument, Continuation continuation) {
        return ((SuspendingContinuation) continuation).continuation.get();
    }
}
