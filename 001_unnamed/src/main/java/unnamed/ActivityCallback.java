package unnamed;

import com.cyrelio.maafw.MainActivity;

/**
 * The splash screen's keep-on-screen condition: the splash stays until the main view model exists.
 */
public final class ActivityCallback {
    public final MainActivity activity;

    public ActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    public boolean shouldKeepOnScreen() {
        return !activity.lazyHolder.isInitialized();
    }
}
