/*
 * Checks whether the app may manage all files in shared storage, and builds the Intent for the
 * system screen where that access is granted for this package.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

/** Managing all files of the shared storage. */
public final class StoragePermission extends PermissionState {
    public StoragePermission(int kind) {
        super("android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    @Override
    public Object isGranted(Context context, boolean skipRequest) {
        // The answer comes straight from Environment; context and skipRequest play no part.
        return Environment.isExternalStorageManager();
    }

    @Override
    public Intent settingsIntent(Context context) {
        // The package: URI opens the access page for this app rather than the general list.
        return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + context.getPackageName()));
    }
}
