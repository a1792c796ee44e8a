package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope, whose context is l. */
public interface ContextScope extends CoroutineScope {
    default CoroutineContext l() {
        return getCoroutineContext();
    }
}
