/*
 * Checks the accessibility permission by reading the system's secure setting that lists enabled
 * services, not a runtime grant, and sends the user to the accessibility settings page to change
 * it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** The app's accessibility service, enabled in the system's settings. */
public final class AccessibilityPermission extends PermissionState {
    public final String serviceClass;

    public AccessibilityPermission(String serviceClass) {
        super("android.permission.BIND_ACCESSIBILITY_SERVICE");
        this.serviceClass = serviceClass;
    }

    @Override
    public Object isGranted(Context context, boolean skipRequest) {
        // A null setting, as when no service is enabled, counts as not granted.
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return enabled != null && enabled.contains(context.getPackageName() + "/" + serviceClass);
    }

    @Override
    public Intent settingsIntent(Context context) {
        return new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
    }
}
