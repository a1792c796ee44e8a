// Stand-in for the Compose runtime/UI: compile-only placeholder for a foundation piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

/** A task a modifier node launches in its scope, by kind. */
public class NodeTask implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public NodeTask(int kind, Object node, Object element) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException();
    }
}
