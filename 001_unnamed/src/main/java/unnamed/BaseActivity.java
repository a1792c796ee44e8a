/*
 * Base activity that owns a lifecycle tracker and a saved-state registry and runs registered
 * context listeners during onCreate. Key events pass through PagerSnap, and back presses go first
 * to NavController, reaching the default behaviour only when it declines. The base context is
 * wrapped with the app's locales before anything else uses it. onCreate restores saved state
 * before the listeners run and before super.onCreate, so both see restored state, and
 * LifecycleInjector is applied last.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.ArrayList;

public abstract class BaseActivity extends Activity implements LifecycleHost, KeyDispatchComponent {
    public final LifecycleTracker lifecycleRegistry = new LifecycleTracker(this, true);
    public final SavedStateController registry = new SavedStateController();
    /**
     * Listeners stay registered for the activity's lifetime, since nothing here removes them, and
     * each onCreate runs all of them in the order they were added.
     */
    private final ArrayList<SetupCallback> contextListeners = new ArrayList<>();

    /** Runs the listener when the context is available, at the start of onCreate. */
    public final void addContextListener(SetupCallback listener) {
        contextListeners.add(listener);
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // getDecorView is called only so the window's decor exists before dispatch; its result is
        // discarded.
        getWindow().getDecorView();
        PagerSnap.beforeDispatch();
        return PagerSnap.dispatch(this, event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        getWindow().getDecorView();
        PagerSnap.beforeDispatch();
        return super.dispatchKeyShortcutEvent(event);
    }

    /** The app's own locales, once chosen, apply to each activity (AppCompat's per-app language). */
    @Override
    protected void attachBaseContext(android.content.Context base) {
        super.attachBaseContext(AppLocales.wrap(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        registry.provider.performRestore(savedInstanceState);
        for (SetupCallback listener : contextListeners) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
        int reportState = LifecycleReport.initToken;
        LifecycleInjector.injectInto(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The tracker is moved to CREATED before the platform and the registry save state.
        lifecycleRegistry.markState(LifecycleState.CREATED);
        super.onSaveInstanceState(outState);
        registry.provider.performSave(outState);
    }

    /** Back first leaves the screen the content's navigator opened last (ComponentActivity's back dispatcher). */
    @Override
    public void onBackPressed() {
        if (!NavController.back(this)) {
            super.onBackPressed();
        }
    }
}
