// Stand-in for the Compose runtime/UI: compile-only placeholder for a piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class SemanticsProps {
    public static PropertyRef[] properties;

    public static void setIndex(PropertyReceiver receiver, int index) {
        throw new UnsupportedOperationException();
    }

    public static void mark(PropertyReceiver receiver) {
        throw new UnsupportedOperationException();
    }
}
