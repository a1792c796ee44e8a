package unnamed;

import android.content.Context;

import com.cyrelio.maafw.MainActivity;

/**
 * Runs when the activity's context is available, before its onCreate body: takes back the state
 * saved under "androidx:appcompat".
 */
public final class SetupCallback {
    public final MainActivity activity;

    public SetupCallback(MainActivity activity) {
        this.activity = activity;
    }

    public void onContextAvailable(Context context) {
        ((Result) activity.registry.provider).consumeRestoredStateForKey("androidx:appcompat");
    }
}
