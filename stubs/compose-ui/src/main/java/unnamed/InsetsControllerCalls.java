// Stand-in for AndroidX (activity, core): compile-only placeholder for a piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

import android.view.WindowInsetsController;

public final class InsetsControllerCalls {
    public static void clearAppearance(WindowInsetsController controller, int appearance) {
        throw new UnsupportedOperationException();
    }

    public static void setSwipeBehavior(WindowInsetsController controller) {
        throw new UnsupportedOperationException();
    }
}
