// Stand-in for the Compose runtime/UI: the state of a scrolling container; the Android ScrollView keeps the position.
package unnamed;

public final class ScrollState {
    /** The saver its rememberSaveable is given; the stand-in remembers without one. */
    public static final Object SAVER = null;
    public float accumulated;

    ScrollState() {
    }
}
