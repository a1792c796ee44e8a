// Stand-in for the Compose runtime/UI: compile-only placeholder for a foundation piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

/** How long a press waits before it shows (the tap timeout). */
public final class Timeouts {
    public static final long DEFAULT_DELAY = android.view.ViewConfiguration.getTapTimeout();
}
