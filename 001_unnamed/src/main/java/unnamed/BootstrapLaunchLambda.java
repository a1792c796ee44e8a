package unnamed;

import com.cyrelio.maafw.root.RootServiceMain;

import java.io.File;

import kotlin.jvm.functions.Function2;

/**
 * Starts the root process of a launch (kind 1): su runs RootServiceMain from the app's APK with the
 * launch's token, the bootstrap provider's authority and the debug log. The result is a ResultBox: the
 * started process, or a Failure when it could not start.
 */
public final class BootstrapLaunchLambda implements Function2<Object, Object, Object> {
    private final String token;

    public BootstrapLaunchLambda(String token, Object unused, int kind) {
        this.token = token;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        try {
            String su = RootServiceConnector.suPath();
            if (su == null) throw new IllegalStateException("no su binary");
            RootServiceConnector.Launcher launcher = RootServiceConnector.launcher;
            AppPaths.DEBUG_DIR.mkdirs();
            File log = new File(AppPaths.DEBUG_DIR, "root_launch_debug.log");
            String command = "app_process -Djava.class.path=" + launcher.apkPath + " /system/bin "
                    + RootServiceMain.class.getName() + " " + token + " " + launcher.authority + " " + log.getAbsolutePath();
            return new ResultBox(new ProcessBuilder(su, "-c", command).redirectErrorStream(true).start());
        } catch (Throwable e) {
            return new ResultBox(new Failure(e));
        }
    }
}
