/*
 * Serializes submitted work: submit moves the caller's coroutine onto a view of the default
 * dispatcher that allows one task at a time, then resumes the caller with the block's result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Runs submitted work one at a time on one thread (its queue). */
public final class TaskRunner {
    public final Queue queue = new Queue();

    public static final class Queue {
        /**
         * Parallelism 1 means no two blocks run on this view at once, and a block that suspends
         * leaves room for the next.
         */
        private final CoroutineDispatcher thread = Dispatchers.getDefault().limitedParallelism(1, null);

        @SuppressWarnings({"unchecked", "rawtypes"})
        public Object submit(Function2 task, Object continuation) {
            return BuildersKt.withContext(thread, task, (Continuation) continuation);
        }
    }
}
