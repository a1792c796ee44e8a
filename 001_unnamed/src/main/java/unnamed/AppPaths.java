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
}
