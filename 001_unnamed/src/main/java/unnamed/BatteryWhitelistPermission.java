/*
 * Checks and requests the app's exemption from battery optimisation, using the platform's power
 * manager and its settings request.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

/** Running without battery optimisation. */
public final class BatteryWhitelistPermission extends PermissionState {
    /**
     * kind is not used.
     */
    public BatteryWhitelistPermission(int kind) {
        super("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
    }

    @Override
    public Object isGranted(Context context, boolean skipRequest) {
        // skipRequest is not read; the answer comes straight from PowerManager for this app's own
        // package name.
        return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isIgnoringBatteryOptimizations(context.getPackageName());
    }

    @Override
    public Intent settingsIntent(Context context) {
        // A URI of "package:" plus the app's package name makes the system ask about this app
        // alone.
        return new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.getPackageName()));
    }
}
