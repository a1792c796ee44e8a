package unnamed;

/** The app's log (Timber's facade): messages go to every planted tree. */
public final class AppLogger {
    public static final AppLogger INSTANCE = new AppLogger();

    private AppLogger() {
    }

    public void error(Throwable throwable, String message, Object... args) {
        LogForest.Forest.k(throwable, message, args);
    }

    public void info(String message, Object... args) {
        LogForest.Forest.e(message, args);
    }
}
