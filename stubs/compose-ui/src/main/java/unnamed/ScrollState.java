// Stand-in for the Compose runtime/UI: the state of a scrolling container; the Android ScrollView keeps the position.
package unnamed;

public final class ScrollState {
    public float accumulated;

    ScrollState() {
    }
}
