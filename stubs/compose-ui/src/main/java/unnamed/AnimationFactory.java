// Stand-in for the Compose runtime/UI: compile-only placeholder for an animation piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class AnimationFactory {
    public static <T> T combine(Object p0, Object p1) {
        throw new UnsupportedOperationException();
    }

    public static AnimSpec tween(int p0, int p1, Object p2) {
        throw new UnsupportedOperationException();
    }
}
