// Stand-in for AndroidX (activity, core): compile-only placeholder for a piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public class BackDispatcher {
    public BackCallbackList registry;
}
