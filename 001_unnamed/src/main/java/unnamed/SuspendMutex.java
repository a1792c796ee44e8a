/*
 * Wraps one initially unlocked coroutine mutex for callers that pass the continuation themselves.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** A mutex: e locks it (suspending), h unlocks it. */
public final class SuspendMutex {
    private final Mutex mutex = MutexKt.Mutex(false);

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object e(Object continuation) {
        // Locks with a null owner and returns the suspend marker while it waits.
        return mutex.lock(null, (Continuation) continuation);
    }

    public void h(Object owner) {
        mutex.unlock(owner);
    }
}
