package unnamed;

import android.os.Bundle;

import com.cyrelio.maafw.MainActivity;

/**
 * The saved state the activity registers under "androidx:appcompat": the activity's own state
 * beyond its views, of which it keeps none, so an empty Bundle.
 */
public final class ContextCallback {
    public final MainActivity activity;

    public ContextCallback(MainActivity activity) {
        this.activity = activity;
    }

    public Bundle saveState() {
        return new Bundle();
    }
}
