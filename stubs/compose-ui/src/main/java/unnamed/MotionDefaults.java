// Stand-in for the Compose runtime/UI: compile-only placeholder for an animation piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class MotionDefaults {
    public static EasingCurve easing;
    public static EasingCurve exitEasing;

    public static AnimSpec spec() {
        throw new UnsupportedOperationException();
    }
}
