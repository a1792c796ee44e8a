// Stand-in for AndroidX (activity, core): compile-only placeholder for a piece that only 001's library copies use; nothing in 001 calls them, so members throw.
package unnamed;

import android.view.Window;

public class WindowBarControllerApi35 extends SessionManager {
    public WindowBarControllerApi35(Window window, InsetsControllerHost host) {
    }
}
