/*
 * Gates the app once a day. checkCard compares today's date, as yyyy-MM-dd, with the auth_date
 * string in ShellRunner's preferences and opens the dialog only when they differ. showCardDialog
 * builds a dialog that cannot be cancelled, with an input, a message line and a verify button, and
 * stores the dialog and message view in the activity's cardDialog and cardMsg fields. Pressing
 * verify starts a thread in which StatsRunnable fetches card.txt for today's date from
 * ConfigUtils.baseUrl and CardVerifier checks the typed text.
 */
package com.hs.pakimporter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** 每日卡密：当天验证过（cfg/auth_date）才放行，否则弹出卡密输入框 */
public abstract class CardHelper {
    /**
     * Bound to the main looper, so runnables posted to it run on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static String todayDate() {
        // Locale.US keeps ASCII digits whatever the device locale; the default time zone applies,
        // so the day changes at local midnight.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static void checkCard(MainActivity a) {
        if (todayDate().equals(ShellRunner.getPrefs(a).getString("auth_date", ""))) {
            a.log("今日卡密已验证");
            return;
        }
        showCardDialog(a);
    }

    public static void showCardDialog(final MainActivity a) {
        final Dialog dialog = new Dialog(a);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout card = ScanHelper.createVerticalLayout(a);
        card.addView(ScanHelper.createTitleView(a, "请输入今日卡密"));
        card.addView(ScanHelper.createTextView(a, "卡密每日更新，请到频道获取（公益免费）", 13, 0xFF6B7488));
        final EditText input = new EditText(a);
        input.setId(R.id.card_input);
        input.setSingleLine(true);
        input.setHint("今日卡密");
        card.addView(input);
        TextView msg = ScanHelper.createTextView(a, "", 13, 0xFFDC2626);
        msg.setId(R.id.card_message);
        card.addView(msg);
        Button verify = ScanHelper.createButton(a, "验证", 0xFF2F6BFF);
        verify.setId(R.id.card_verify);
        // The click writes to a.cardMsg rather than msg; both hold the same view, because the
        // fields are assigned below before the dialog is shown.
        verify.setOnClickListener(v -> {
            a.cardMsg.setText("正在验证…");
            // Each click starts a new thread, so pressing verify twice sends two requests.
            new Thread(new StatsRunnable(new CardVerifier(a, new UpdateCallback(a), input.getText().toString()),
                    ConfigUtils.baseUrl + "/card.txt?d=" + todayDate())).start();
        });
        card.addView(verify);
        dialog.setContentView(card);
        // A transparent window background leaves only the card layout visible.
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses and outside taps leave the dialog open; it closes only when code dismisses
        // it.
        dialog.setCancelable(false);
        a.cardDialog = dialog;
        a.cardMsg = msg;
        dialog.show();
    }
}
