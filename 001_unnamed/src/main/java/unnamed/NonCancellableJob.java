/*
 * A single shared job that cannot be cancelled or completed through its methods. F and v throw
 * with the message that the job is always active. d returns true, isCancelled returns false and
 * start returns false, while f ignores the exception it is given. k, p and y all return
 * NonDisposableHandle.INSTANCE without keeping their arguments, so nothing registered on this job
 * is ever called back.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.NonDisposableHandle;

public final class NonCancellableJob extends KeyedEntry implements CompiledJob {

    /**
     * The one instance is keyed with Alignments.DEFAULT_KEY.
     */
    public static final NonCancellableJob INSTANCE = new NonCancellableJob(Alignments.DEFAULT_KEY);

    @Override
    public final Object F(ContinuationBase continuation) {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final boolean d() {
        return true;
    }

    @Override
    public final void f(CancellationException e) {
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final DisposableHandle k(boolean onCancel, boolean immediately, Function1 callback) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final ChildHandle p(ChildJob child) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final boolean start() {
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    @Override
    public final CancellationException v() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final DisposableHandle y(m81 handler) {
        return NonDisposableHandle.INSTANCE;
    }

    public NonCancellableJob(ContextKey key) {
        super(key);
    }
}
