/*
 * Listens for package broadcasts and, when the package named by the WelcomeActivity it holds is
 * added, clears that activity's installing flag, shows a toast and moves it to step 3.
 */
package com.dalmeria.installer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalmeria.common.log.Logger;

public class PackageReceiver extends BroadcastReceiver {
    final WelcomeActivity activity;

    public PackageReceiver(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.log("InstallerActivity", "PackageReceiver action:"+action);
        Uri data = intent.getData();
        // Package broadcasts carry a package: URI, so the scheme-specific part is the bare package
        // name.
        String packageName = data.getSchemeSpecificPart();
        Logger.log("InstallerActivity", "PackageReceiver packageName:"+packageName);
        // Broadcasts about any other package end here.
        if (!packageName.equals(activity.packageName)) {
            return;
        }
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            // Marks the install as finished on the activity before its UI moves on.
            activity.installing = false;
            WelcomeActivity.showToast(activity, "您已成功安装游戏，祝您游戏愉快~");
            WelcomeActivity.showStep(activity, 3);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
        }
    }
}
