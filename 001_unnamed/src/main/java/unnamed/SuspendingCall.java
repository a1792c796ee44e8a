package unnamed;

public final class SuspendingCall extends ContinuationBase {
    public final RequestRunner owner;
    public Object result;
    public int label;

    public SuspendingCall(RequestRunner runner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the lower bits, then hands this object back to run
        // as its continuation.
        this.label |= Integer.MIN_VALUE;
        return RequestRunner.run(this.owner, null, null, this);
    }
}
