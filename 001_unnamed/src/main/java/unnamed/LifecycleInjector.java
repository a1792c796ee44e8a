/*
 * Keeps a BaseActivity's lifecycleRegistry in step with that activity's own lifecycle callbacks.
 * injectInto registers a new callback object on the activity and sets CREATED at once. Each
 * callback then writes the matching state, moving back down on pause, stop and destroy.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Moves a BaseActivity's lifecycleRegistry along its own lifecycle callbacks.
 */
public final class LifecycleInjector implements Application.ActivityLifecycleCallbacks {
    private LifecycleInjector() {
    }

    public static void injectInto(BaseActivity activity) {
        // Callbacks registered on the Activity itself report only that activity, which is why mark
        // can cast to BaseActivity.
        activity.registerActivityLifecycleCallbacks(new LifecycleInjector());
        activity.lifecycleRegistry.markState(LifecycleState.CREATED);
    }

    private static void mark(Activity activity, LifecycleState state) {
        ((BaseActivity) activity).lifecycleRegistry.markState(state);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mark(activity, LifecycleState.CREATED);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mark(activity, LifecycleState.STARTED);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mark(activity, LifecycleState.RESUMED);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Pause drops from RESUMED back to STARTED, and stop drops from STARTED to CREATED,
        // mirroring the way up.
        mark(activity, LifecycleState.STARTED);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mark(activity, LifecycleState.CREATED);
    }

    /**
     * Saving instance state leaves the state unchanged.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mark(activity, LifecycleState.DESTROYED);
    }
}
