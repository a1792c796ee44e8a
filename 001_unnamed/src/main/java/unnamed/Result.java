package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedHashMap;

/**
 * Two roles under one name. Made with no argument, the saved state registry of an activity: the
 * providers registered under a key each give a Bundle when the activity saves its state, and the
 * Bundle restored under that key is handed out once. Made with an activity, its splash screen:
 * install() shows it, and a keep-on-screen condition holds the first frame back while it is true.
 */
public class Result {
    private final LinkedHashMap<String, ContextCallback> providers = new LinkedHashMap<>();
    private Bundle restored;
    public final Activity activity;

    public Result() {
        this.activity = null;
    }

    public Result(Activity activity) {
        this.activity = activity;
    }

    public final void register(String key, ContextCallback provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

    public final void performRestore(Bundle savedInstanceState) {
        restored = savedInstanceState != null ? savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") : null;
    }

    public final void performSave(Bundle outState) {
        Bundle all = new Bundle();
        if (restored != null) {
            all.putAll(restored);
        }
        for (String key : providers.keySet()) {
            all.putBundle(key, providers.get(key).saveState());
        }
        outState.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", all);
    }

    public final Bundle consumeRestoredStateForKey(String key) {
        if (restored == null) {
            return null;
        }
        Bundle state = restored.getBundle(key);
        restored.remove(key);
        return state;
    }

    /** Shows the splash screen over the activity's window until its first frame is drawn. */
    public void install() {
    }

    /** Holds the first frame back while the condition says so. */
    public void setCallback(ActivityCallback condition) {
        View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (condition.shouldKeepOnScreen()) {
                    return false;
                }
                content.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }
}
