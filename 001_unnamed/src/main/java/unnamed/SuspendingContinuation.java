/*
 * Holds the state of a suspending call: the continuation, the latest result and a label.
 * invokeSuspend stores the value, marks the label and enters SuspendEntry.call again with this
 * object.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
    public Provider continuation;
    public Object result;
    public int label;

    public SuspendingContinuation(ContinuationBase continuationBase) {
        super(continuationBase);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // ORing Integer.MIN_VALUE sets the sign bit and keeps the low bits; for example, label 1
        // becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return SuspendEntry.call(null, null, this);
    }
}
