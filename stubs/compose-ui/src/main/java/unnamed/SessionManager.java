// Stand-in for AndroidX (activity, core): compile-only placeholder for a piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

public abstract class SessionManager {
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
