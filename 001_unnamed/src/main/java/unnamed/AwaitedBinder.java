package unnamed;

import android.os.IBinder;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/** The binder a root launch waits for: completed once, awaited by the launch. */
public final class AwaitedBinder {
    private final CompletableDeferred<IBinder> binder = CompletableDeferredKt.CompletableDeferred(null);

    public boolean complete(IBinder value) {
        return binder.complete(value);
    }

    public Object await(Continuation<? super IBinder> continuation) {
        return binder.await(continuation);
    }
}
