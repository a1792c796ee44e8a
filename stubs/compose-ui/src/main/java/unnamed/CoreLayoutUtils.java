// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public final class CoreLayoutUtils {
    public static zs1 requireLayoutNode(BaseTask p0) {
        throw new UnsupportedOperationException();
    }

    public static Object requireOwner(zs1 p0) {
        throw new UnsupportedOperationException();
    }
}
