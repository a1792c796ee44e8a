package unnamed;

import android.app.Activity;
import android.window.SplashScreenView;

/**
 * The splash screen on SDK 31 and above, where the platform draws it: install() removes the
 * platform's splash view as soon as it hands it over, the condition works as below 31.
 */
public final class ResultApi31 extends Result {
    public ResultApi31(Activity activity) {
        super(activity);
    }

    @Override
    public void install() {
        activity.getSplashScreen().setOnExitAnimationListener(SplashScreenView::remove);
    }
}
