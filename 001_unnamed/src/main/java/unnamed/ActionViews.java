/*
 * Wraps the shared text button, so callers get an enabled button labelled with the common OK
 * string that runs the given action.
 */
package unnamed;

import com.overflow65537.maafw.punish.R;

/** A button that runs its action. */
public final class ActionViews {
    private ActionViews() {
    }

    public static void actionButton(Provider action, ButtonStyle style, Object composer, int changed) {
        Equality.textButton(action, true, null, Texts.string(R.string.common_ok, composer), style, false, (Composer) composer, changed, 0);
    }
}
