package unnamed;

import java.io.File;

/**
 * The app's folders, set once at start-up.
 */
public final class AppPaths {
    /** Where the app's logs go; run session logs go in its "run" folder. */
    public static File LOG_DIR;

    private AppPaths() {
    }

    /** Where the app keeps its files; run logs and debug output go below it. */
    public static File ROOT;
    /** Where debug output goes. */
    public static File DEBUG_DIR;

    /** A composable lambda remembered under its key (rememberComposableLambda). */
    public static Dispatcher lambda(int key, Object block, Object composer) {
        return new Dispatcher(key, block, true);
    }
}
