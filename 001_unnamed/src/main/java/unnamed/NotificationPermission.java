/*
 * Checks whether the app may post notifications; PermissionState receives the permission name.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** Posting notifications: a runtime permission from Android 13 on. */
public final class NotificationPermission extends PermissionState {
    public NotificationPermission(int kind) {
        super("android.permission.POST_NOTIFICATIONS");
    }

    @Override
    public Object isGranted(Context context, boolean skipRequest) {
        // Below API 33 this permission is not granted at runtime, so it counts as held there;
        // skipRequest does not change the answer.
        return Build.VERSION.SDK_INT < 33 || context.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
    }
}
