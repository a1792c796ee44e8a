/*
 * Reads the version name from the package manager's record of the app's own package and gives back
 * an empty string when there is none.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's own version, as its package says. */
public final class MetaInfo {
    public static final MetaInfo INSTANCE = new MetaInfo();

    public String versionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package and a null versionName both end as an empty string, so callers
            // never receive null.
            return "";
        }
    }
}
