// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class DpUtils {
    public static boolean dpEquals(float p0, float p1) {
        throw new UnsupportedOperationException();
    }
    public static String dpToString(float p0) {
        throw new UnsupportedOperationException();
    }
}
