// Stand-in for the Compose runtime/UI: compile-only placeholder for a piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class CompositionSupport {
    public static Object readLocal(LocalReader reader, CompositionLocalKey local) {
        throw new UnsupportedOperationException();
    }

    public static ScopeHandle scopeOf(DependencyScope scope) {
        throw new UnsupportedOperationException();
    }
}
