/*
 * Controls system bar visibility and the light appearance of the bars. When a window is set, the
 * appearance and swipe methods edit the decor view's system UI visibility bits; otherwise they
 * call the WindowInsetsController. Hiding and showing always go through the
 * WindowInsetsController. Each method changes only its own bits and leaves the rest of the
 * visibility value as it was.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class LegacyWindowInsetsController extends SessionManager {
    public final WindowInsetsController insetsController;
    public final Window window;

    public LegacyWindowInsetsController(Window window, InsetsControllerHost host) {
        super();
        WindowInsetsController controller = window.getInsetsController();
        this.insetsController = controller;
        this.window = window;
    }

    @Override
    public final void hideSystemBars() {
        insetsController.hide(519);
    }

    @Override
    public void setAppearanceLightNavigationBars(boolean light) {
        // With a window, a light navigation bar sets bit 16 and a dark one clears it; status bars
        // below do the same with bit 8192.
        if (window != null) {
            if (light) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
                return;
            } else {
                clearSystemUiFlags(16);
                return;
            }
        }
        if (light) {
            insetsController.setSystemBarsAppearance(16, 16);
        } else {
            InsetsControllerCalls.clearAppearance(insetsController, 16);
        }
    }

    @Override
    public void setAppearanceLightStatusBars(boolean light) {
        if (window != null) {
            if (light) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
                return;
            } else {
                clearSystemUiFlags(8192);
                return;
            }
        }
        if (light) {
            insetsController.setSystemBarsAppearance(8, 8);
        } else {
            InsetsControllerCalls.clearAppearance(insetsController, 8);
        }
    }

    @Override
    public void setSwipeBehavior() {
        // Clears bit 2048 and sets bit 4096, so only one of the two is on afterwards.
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setTag(356039078, Integer.valueOf(2));
            clearSystemUiFlags(2048);
            View decorView2 = window.getDecorView();
            decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() | 4096);
            return;
        }
        InsetsControllerCalls.setSwipeBehavior(insetsController);
    }

    @Override
    public final void showSystemBars() {
        insetsController.show(519);
    }

    /**
     * ANDs the current value with the complement of flags, so only those bits drop. Example: flags
     * 16 with a current value of 8208 (16 | 8192) leaves 8192.
     */
    public final void clearSystemUiFlags(int flags) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(~flags & decorView.getSystemUiVisibility());
    }
}
