package com.cyrelio.maafw;

import android.app.Application;

import java.io.File;

import unnamed.AppPaths;

/**
 * The application: sets the app's folders before anything else runs.
 */
public final class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        File external = getExternalFilesDir(null);
        AppPaths.ROOT = external != null ? external : getFilesDir();
        AppPaths.LOG_DIR = AppPaths.ROOT;
        AppPaths.DEBUG_DIR = new File(AppPaths.ROOT, "debug");
    }
}
