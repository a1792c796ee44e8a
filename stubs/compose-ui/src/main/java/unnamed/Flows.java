// Stand-in for the Compose runtime/UI: compile-only placeholder for an animation piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class Flows {
    public static EnterAnim fadeIn(Object p0, int p1) {
        throw new UnsupportedOperationException();
    }

    public static ExitAnim fadeOut(Object p0, int p1) {
        throw new UnsupportedOperationException();
    }

    public static EnterAnim slideIn(Object p0) {
        throw new UnsupportedOperationException();
    }

    public static ExitAnim slideOut(Object p0) {
        throw new UnsupportedOperationException();
    }
}
