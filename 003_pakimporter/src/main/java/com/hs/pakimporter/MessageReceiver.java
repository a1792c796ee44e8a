/*
 * Receives broadcasts and hands the text to the main thread wrapped in a TaskRunnable. Kind 0
 * reads the "message" extra and posts through a new main-looper Handler. Any other kind reads
 * "msg" and posts through MainActivity's ui.
 */
package com.hs.pakimporter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class MessageReceiver extends BroadcastReceiver {
        public final int kind;
        public final ContextWrapper context;

        public MessageReceiver(ContextWrapper context, int kind) {
            this.kind = kind;
            this.context = context;
        }

        @Override // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            switch (this.kind) {
                case 0:
                    // A missing extra is passed on as null here, unlike the other branch.
                    new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, intent.getStringExtra("message"), 6));
                    break;
                default:
                    String message = intent.getStringExtra("msg");
                    // Null messages are dropped; this branch needs the stored context to be a
                    // MainActivity.
                    if (message != null) {
                        ((MainActivity) this.context).ui.post(new TaskRunnable(this, message, 15));
                    }
                    break;
            }
        }
    }
