/*
 * Serves three callback interfaces around one owner whose type depends on which method is used:
 * BoolCallback for a verify reply, DialogButtonListener for a version number, and ActionRunnable
 * for showStatus.
 */
package com.hs.pakimporter;

public final class UpdateCallback implements StringCallback, CardListener, IntCallback {
    public final Object owner;

    public UpdateCallback(Object callbackTarget) {
        this.owner = callbackTarget;
    }

    @Override
    public final void onResult(String response) {
        // A null reply is passed on as null and leaves verifyResult unchanged.
        if (response == null) {
            BoolCallback callback = (BoolCallback) this.owner;
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }
        // ok in any case, after trimming, counts as verified.
        boolean isVerified = response.trim().equalsIgnoreCase("ok");
        ConfigUtils.verifyResult = isVerified;
        BoolCallback callback = (BoolCallback) this.owner;
        if (callback != null) {
            callback.onResult(isVerified);
        }
    }

    @Override
    public final void onResult(Integer version) {
        DialogButtonListener dialogListener = (DialogButtonListener) this.owner;
        int currentVersionCode = dialogListener.activity.verCode();
        // Blocks only when the fetched version is strictly newer. With a current version of 5, a
        // fetched 6 keeps the dialog open, while 5, 4 or null from a failed fetch dismisses it.
        if (version != null && currentVersionCode < version.intValue()) {
            dialogListener.activity.log("仍是旧版本，请先安装最新版再重试");
        } else {
            try {
                dialogListener.dialog.dismiss();
            } catch (Throwable ignored) {
            }
            dialogListener.activity.log("版本校验通过，可以继续使用");
        }
    }

    public final void showStatus(String message) {
        // Passes the text to kind 17 on the ScanActivity UI thread.
        ActionRunnable actionRunnable = (ActionRunnable) this.owner;
        ((ScanActivity) actionRunnable.target).runOnUiThread(new TaskRunnable(this, message, 17));
    }
}
