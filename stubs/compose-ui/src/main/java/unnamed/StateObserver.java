// Stand-in for the Compose runtime/UI: compile-only placeholder for an animation piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

/** A collector that hands each value of a flow source to its action, in its scope, as it is observed. */
public class StateObserver {
    public StateObserver(kotlinx.coroutines.CoroutineScope scope, FlowAction action) {
        throw new UnsupportedOperationException();
    }
}
