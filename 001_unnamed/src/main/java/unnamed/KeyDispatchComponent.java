package unnamed;

import android.view.KeyEvent;

/**
 * A component whose key events go first to the window's handlers and then to the framework's own
 * dispatch, reached through superDispatchKeyEvent.
 */
public interface KeyDispatchComponent {
    boolean superDispatchKeyEvent(KeyEvent event);
}
