/*
 * Checks a server reply against the expected card code and reports one of three outcomes to the
 * listener through CardHelper.mainHandler: a network failure, a match, or a mismatch.
 */
package com.hs.pakimporter;

import android.content.Context;

public final class CardVerifier implements StringCallback {
    // 卡密校验结果：与期望卡密比对后在主线程回报
    public final String expectedCode;
    public final Context context;
    public final CardListener listener;

    public CardVerifier(Context context, CardListener listener, String expectedCode) {
        this.expectedCode = expectedCode;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onResult(String response) {
        // 只取响应的第一行
        String ok = null;
        if (response != null) {
            String trimmed = response.trim();
            if (trimmed.length() > 0) {
                // Example: a reply ' abc123 \nx' gives abc123, which matches an expected '
                // ABC123', since both sides are trimmed and compared ignoring case.
                ok = trimmed.split("\n")[0].trim();
            }
        }
        // The listener must be an UpdateCallback; any other CardListener makes this cast throw.
        UpdateCallback listener = (UpdateCallback) this.listener;
        if (ok == null || ok.length() == 0) {
            // getClass() throws NullPointerException when listener is null, before anything is
            // posted; on a match, auth_date is saved before the success result is posted.
            listener.getClass();
            CardHelper.mainHandler.post(new BackgroundTask(listener, false, "网络异常，无法验证卡密，请检查网络后重试", 1));
        } else if (ok.equalsIgnoreCase(expectedCode.trim())) {
            // 记录验证通过的日期
            ShellRunner.getPrefs(context).edit().putString("auth_date", CardHelper.todayDate()).apply();
            listener.getClass();
            CardHelper.mainHandler.post(new BackgroundTask(listener, true, null, 1));
        } else {
            listener.getClass();
            CardHelper.mainHandler.post(new BackgroundTask(listener, false, "卡密错误或已过期，请到频道获取今日卡密（公益免费）", 1));
        }
    }
}
