package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** Jobs: a child job of a context (C), whether a context is active (G), cancel and join (n). */
public final class Jobs {
    private Jobs() {
    }

    public static Job C(CoroutineContext context) {
        return JobKt.Job(JobKt.getJob(context));
    }

    public static boolean G(CoroutineContext context) {
        return JobKt.isActive(context);
    }

    @SuppressWarnings("unchecked")
    public static Object n(Job job, Object continuation) {
        return JobKt.cancelAndJoin(job, (Continuation<? super kotlin.Unit>) continuation);
    }
}
