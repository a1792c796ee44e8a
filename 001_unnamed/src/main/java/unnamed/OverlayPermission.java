/*
 * Models the draw-over-other-apps permission: whether it is granted comes from
 * Settings.canDrawOverlays, and it is granted on the system overlay screen for this package.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Drawing over other apps. */
public final class OverlayPermission extends PermissionState {
    public OverlayPermission(int kind) {
        super("android.permission.SYSTEM_ALERT_WINDOW");
    }

    @Override
    public Object isGranted(Context context, boolean skipRequest) {
        return Settings.canDrawOverlays(context);
    }

    @Override
    public Intent settingsIntent(Context context) {
        // Because this is non-null, PermissionFlow.start puts this permission in a group of its
        // own rather than with the runtime dialog group.
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
    }
}
