package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** A suspending call's continuation (Kotlin's ContinuationImpl): it runs in its completion's context. */
public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    /** A continuation that hands the call's result on to its completion unchanged. */
    public static ContinuationBase passing(Continuation completion) {
        return new ContinuationBase(completion) {
            @Override
            public Object invokeSuspend(Object result) {
                return result;
            }
        };
    }
}
