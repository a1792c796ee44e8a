// Stand-in for the Compose runtime/UI: placeholder for a UI piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class BaseTask {
    public boolean attached;
    public boolean isAttached;
    public int kindSet;
    public int aggregateKinds;
    public BaseTask next;
    public BaseTask node;
    public BaseTask parent;

    /** The scope the node's tasks run in while it is attached (library copies only). */
    public kotlinx.coroutines.CoroutineScope getCoroutineScope() {
        throw new UnsupportedOperationException();
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    public Object getValue() {
        throw new UnsupportedOperationException();
    }

    public int maxIntrinsicHeight(IntrinsicScope measurable, MeasureScope measureScope, int i) {
        throw new UnsupportedOperationException();
    }

    public int maxIntrinsicWidth(IntrinsicScope measurable, MeasureScope measureScope, int i) {
        throw new UnsupportedOperationException();
    }

    public MeasureResult measure(ConstraintScope constraintScope, MeasureScope measureScope, long j) {
        throw new UnsupportedOperationException();
    }

    public int minIntrinsicHeight(IntrinsicScope measurable, MeasureScope measureScope, int i) {
        throw new UnsupportedOperationException();
    }

    public int minIntrinsicWidth(IntrinsicScope measurable, MeasureScope measureScope, int i) {
        throw new UnsupportedOperationException();
    }

    public void setTimestamp(long j) {
        throw new UnsupportedOperationException();
    }
}
