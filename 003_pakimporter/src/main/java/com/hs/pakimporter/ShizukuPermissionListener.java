/*
 * Reacts to every Shizuku permission result, granted or denied, by posting ActionRunnable code 6
 * to the activity's UI handler. Neither the request code nor the grant value is examined.
 */
package com.hs.pakimporter;

import rikka.shizuku.Shizuku;

/** Shizuku 授权结果：重新检测各模式并提示 */
public final class ShizukuPermissionListener implements Shizuku.OnRequestPermissionResultListener {
    public final MainActivity activity;

    public ShizukuPermissionListener(MainActivity activity) { this.activity = activity; }

    @Override
    public final void onRequestPermissionResult(int requestCode, int grantResult) {
        activity.ui.post(new ActionRunnable(6, this));
    }
}
