// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

import kotlin.jvm.internal.Ref;

public class ChildFinder {
    public ChildFinder(Ref.ObjectRef p0, BaseTask p1, NodeEvent p2, int p3) {
        throw new UnsupportedOperationException();
    }
}
