package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.DisposableHandle;

/** A coroutine's job as the compiled code calls it: Kotlin's Job under shortened member names. */
public interface CompiledJob {
    /** Waits for the job to complete (join). */
    Object F(ContinuationBase continuation);

    /** Whether the job is active. */
    boolean d();

    /** Cancels the job. */
    void f(CancellationException cause);

    boolean isCancelled();

    /** Calls the handler once the job completes, or once it is cancelled (invokeOnCompletion). */
    DisposableHandle k(boolean onCancelling, boolean invokeImmediately, Function1 handler);

    /** Attaches a child job (attachChild). */
    ChildHandle p(ChildJob child);

    boolean start();

    /** The cause the job was cancelled for (getCancellationException). */
    CancellationException v();

    /** Calls the handler once the job completes (invokeOnCompletion). */
    DisposableHandle y(m81 handler);
}
