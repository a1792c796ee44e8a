package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Runs a request as a suspending call; SuspendingCall re-enters it on resume with the
 * continuation that holds the call's state.
 */
public interface RequestRunner {
    Object run(Object request, Object options, Continuation continuation);

    static Object run(RequestRunner runner, Object request, Object options, Continuation continuation) {
        return runner.run(request, options, continuation);
    }
}
