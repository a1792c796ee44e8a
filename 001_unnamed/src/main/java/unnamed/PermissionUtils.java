/*
 * Removes repeated permissions from a list in place, and checks whether every permission in a list
 * is granted.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import java.util.LinkedHashSet;
import java.util.List;

import java.util.List;

/** The permissions to ask for. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** Each permission once, in order. */
    public static void normalize(Activity activity, List permissions) {
        // LinkedHashSet drops repeats by equals and keeps the first-seen order. Clearing and
        // refilling then changes the caller's own list, so [A, B, A] becomes [A, B].
        LinkedHashSet once = new LinkedHashSet(permissions);
        permissions.clear();
        permissions.addAll(once);
    }

    public static boolean allGranted(Context context, List permissions) {
        for (Object each : permissions) {
            // isGranted returns Object, so only Boolean.TRUE counts as granted; false, null or any
            // other value ends the check with false. An empty list returns true.
            if (!Boolean.TRUE.equals(((PermissionState) each).isGranted(context, true))) {
                return false;
            }
        }
        return true;
    }
}
