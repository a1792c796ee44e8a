// Stand-in for AndroidX (activity, core): compile-only placeholder for a piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public abstract class SessionManager {
    /** Also named by ActionDispatcher's node traversal lambda, whose Compose owner is not in 001. */
    public static void refresh(TrackedNode node) {
        throw new UnsupportedOperationException();
    }

    public void hideSystemBars() {
        throw new UnsupportedOperationException();
    }

    public void showSystemBars() {
        throw new UnsupportedOperationException();
    }

    public void setAppearanceLightStatusBars(boolean light) {
        throw new UnsupportedOperationException();
    }

    public void setAppearanceLightNavigationBars(boolean light) {
        throw new UnsupportedOperationException();
    }

    public void setSwipeBehavior() {
        throw new UnsupportedOperationException();
    }

    public void setLightStatusBars(boolean light) {
        throw new UnsupportedOperationException();
    }

    public void setLightNavigationBars(boolean light) {
        throw new UnsupportedOperationException();
    }
}
