package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The compiled representation of the continuation to invoke it on the next step.
 */
public abstract class ContinuationImpl implements Continuation, CallerFrame, Serializable {

    public final Continuation completion;

    public ContinuationImpl(Continuation continuation) {
        this.completion = continuation;
    }

    public Continuation create(Continuation continuation, Object obj) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public StackTraceElement getStackTraceElement() {
        return SharedOps.stackTraceOf(this);
    }

    @Override
    public CallerFrame getCallerFrame() {
        Continuation continuation = this.completion;
        if (continuation instanceof CallerFrame) {
            return (CallerFrame) continuation;
        }
        return null;
    }

    public abstract Object invokeSuspend(Object o) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvokeException;

    public void releaseIntercepted() {
    }

    @Override
    public final void resumeWith(Object o) {
        // Walks up the completion chain in a loop rather than by recursion, so a deep chain does
        // not grow the stack.
        ContinuationImpl continuation = this;
        do {
            ContinuationImpl c = continuation;
            Continuation continuation2 = c.completion;
            // Fails fast with a NullPointerException if completion is null.
            continuation2.getClass();
            try {
                o = c.invokeSuspend(o);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Suspension ends the walk here. This frame is resumed again later through
                // resumeWith.
                if (o == coroutineSingletons) {
                    return;
                }
            } catch (Throwable th) {
                // A thrown exception does not escape resumeWith. It is wrapped as a Failure and
                // passed upward as the result.
                o = new Failure(th);
            }
            c.releaseIntercepted();
            if (continuation2 instanceof ContinuationImpl) {
                continuation = (ContinuationImpl) continuation2;
            } else {
                // The first completion that is not a ContinuationImpl receives the final result,
                // and the loop ends.
                continuation2.resumeWith(o);
                return;
            }
        } while (true);
    }

    @Override
    public String toString() {
        String str = "Continuation at ";
        Object stackTraceElement = getStackTraceElement();
        if (stackTraceElement == null) {
            stackTraceElement = getClass().getName();
        }
        return str.concat(String.valueOf(stackTraceElement));
    }
}
