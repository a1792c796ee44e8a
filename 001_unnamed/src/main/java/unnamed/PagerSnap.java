package unnamed;

import android.view.KeyEvent;

/**
 * Key event dispatch of a component: the window's handlers first, then the component's own.
 */
public final class PagerSnap {
    private PagerSnap() {
    }

    /** Nothing sees the event before the view hierarchy here. */
    public static void beforeDispatch() {
    }

    public static boolean dispatch(KeyDispatchComponent component, KeyEvent event) {
        return component.superDispatchKeyEvent(event);
    }
}
