package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import java.util.Arrays;
import java.util.List;

import java.util.List;

/** Checks made before permissions are asked for. */
public final class PermissionChecks {
    private PermissionChecks() {
    }

    /** The activity the context is, or wraps. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Boolean isDebugMode(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** In a debuggable app, asking without an activity is a mistake. */
    public static void checkActivityState(Activity activity) {
        if (activity == null) {
            throw new IllegalStateException("Permissions are asked for from an activity");
        }
    }

    /** In a debuggable app, a runtime permission missing from the manifest is a mistake. */
    public static void checkManifest(Activity activity, List permissions, Object manifest) {
        List declared = manifest instanceof PackageInfo && ((PackageInfo) manifest).requestedPermissions != null ? Arrays.asList(((PackageInfo) manifest).requestedPermissions) : List.of();
        for (Object each : permissions) {
            PermissionState permission = (PermissionState) each;
            if (permission instanceof NotificationPermission && !declared.contains(permission.name)) {
                throw new IllegalStateException(permission.name + " is not declared in the manifest");
            }
        }
    }

    public static boolean isActivityGone(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
