/*
 * Looks up the app's own package info, including its requested permissions. It returns null when
 * the package manager cannot find the package name.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's manifest as the package manager has it. */
public final class ManifestReader {
    private ManifestReader() {
    }

    public static Object read(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
