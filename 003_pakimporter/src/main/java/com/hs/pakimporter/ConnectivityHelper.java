package com.hs.pakimporter;

import android.content.Context;
import android.net.ConnectivityManager;

public abstract class ConnectivityHelper {
    public static ConnectivityManager getConnectivityManager(Context ctx) {
        return (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
