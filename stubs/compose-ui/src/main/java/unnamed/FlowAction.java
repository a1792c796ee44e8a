// Stand-in for the Compose runtime/UI: compile-only placeholder for an animation piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

/** What a collected state does with each value. */
public class FlowAction {
}
