package unnamed;

import android.app.Activity;

/** An activity with its own (support) fragment manager. */
public abstract class HostActivity extends Activity {
    public abstract Object supportFragmentManager();
}
