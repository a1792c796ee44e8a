/*
 * Handles one string result in one of two ways, picked by the constructor: kind 0 records in
 * ConfigUtils whether use is allowed and shows a block dialog when it is not, and kind 1 puts the
 * text into a TextView.
 */
package com.hs.pakimporter;

import android.content.Context;
import android.widget.TextView;

public final class StatusCallback implements StringCallback {
    // kind=0：按 switch.txt 开关内容判定是否放行
    public final Object owner;
    public final Object callbackTarget;
    public final int kind;

    public StatusCallback(Context context, ConfigResultHandler callback) {
        this.kind = 0;
        this.owner = context;
        this.callbackTarget = callback;
    }

    // kind=1：把返回文字显示到 TextView
    public StatusCallback(FloatService service, TextView statusText) {
        this.kind = 1;
        this.callbackTarget = service;
        // owner and callbackTarget swap roles between the two constructors: here owner is the
        // TextView.
        this.owner = statusText;
    }

    @Override
    public final void onResult(String response) {
        String reply;
        switch (this.kind) {
            // Only a null response falls back to the saved file; an empty or blank response is
            // kept and then ignored.
            case 0:
                // 无响应时改用本地保存的 switch.txt
                reply = response != null ? response : ConfigUtils.readConfig((Context) this.owner, "switch.txt");
                if (reply != null && reply.trim().length() != 0) {
                    String trimmed = reply.trim();
                    // Only the word ok passes, ignoring case and surrounding space; any other text
                    // becomes the block message.
                    if (trimmed.equalsIgnoreCase("ok")) {
                        ConfigUtils.verifyResult = Boolean.TRUE;
                        // 放行时清除拦截提示
                        ConfigUtils.cachedText = null;
                    } else {
                        ConfigUtils.verifyResult = Boolean.FALSE;
                        // 缓存拦截提示
                        ConfigUtils.cachedText = trimmed;
                        ConfigResultHandler callback = (ConfigResultHandler) this.callbackTarget;
                        if (callback != null) {
                            // With a null callback the block state is still recorded, just without
                            // a dialog.
                            callback.activity.showBlockDialog(trimmed);
                        }
                    }
                    return;
                }
                // Blank text changes nothing: verifyResult and cachedText keep their previous
                // values.
                return;
            default:
                // setText changes a view, which Android allows only on the UI thread; a blank
                // response keeps the current text.
                if (response != null && response.trim().length() != 0) {
                    ((TextView) this.owner).setText(response.trim());
                }
                return;
        }
    }
}
