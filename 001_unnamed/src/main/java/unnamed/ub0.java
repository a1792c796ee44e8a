package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** A continuation, as the compiled lambdas take their completion. */
public interface ub0 extends Continuation<Object> {
    /** The continuation itself, or one that hands on to it. */
    @SuppressWarnings("unchecked")
    static ub0 of(Continuation<?> continuation) {
        if (continuation instanceof ub0) return (ub0) continuation;
        Continuation<Object> target = (Continuation<Object>) continuation;
        return new ub0() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }
}
