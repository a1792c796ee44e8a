package com.cyrelio.maafw;

import android.app.Application;

import java.io.File;

import unnamed.AndroidLogTree;
import unnamed.AppLocales;
import unnamed.AppLogWriter;
import unnamed.AppModules;
import unnamed.AppPaths;
import unnamed.LogForest;

/**
 * The application: sets the app's folders and plants the Logcat tree (warnings and errors) and the
 * app log's writer before anything else runs, then starts the app's modules (Koin).
 */
public final class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        File external = getExternalFilesDir(null);
        AppPaths.ROOT = external != null ? external : getFilesDir();
        AppPaths.LOG_DIR = AppPaths.ROOT;
        AppPaths.DEBUG_DIR = new File(AppPaths.ROOT, "debug");
        LogForest.plant(new AndroidLogTree(1));
        AppLogWriter.plant();
        AppLocales.init(this);
        AppModules.start(this);
    }

    @Override
    public void onTerminate() {
        AppModules.stop();
        super.onTerminate();
    }
}
