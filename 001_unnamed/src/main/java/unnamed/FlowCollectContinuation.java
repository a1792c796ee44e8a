/*
 * Holds the suspended state of a flow collection. `invokeSuspend` stores the value it resumes
 * with, sets the sign bit of `state` and calls `handler.collect` again, passing itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectContinuation extends ContinuationBase {
    public Object result;
    public int state;
    public Flow pending;
    public FlowCollector invoker;
    public final Flow handler;

    public FlowCollectContinuation(Flow handler, Continuation continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit and keeps the lower state bits as they are.
        this.state |= Integer.MIN_VALUE;
        return this.handler.collect(null, this);
    }
}
