// Stand-in for the Compose runtime/UI: updateChangedFlags: the changed bits handed on to a restarted call.
package unnamed;

public final class ResourceIds {
    public static int changedFlags(int flags) {
        return flags;
    }

    public static int updateChangedFlags(int flags) {
        return flags;
    }

    /** Compile-only: the traversal of a library copy's nodes (LinkedNode); nothing in 001 calls it. */
    public static void traverse(Object node, ChildFinder block) {
        throw new UnsupportedOperationException();
    }
}
