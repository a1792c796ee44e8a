package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The tree planted at start that keeps the app's own log: each message, from debug up, goes as a
 * line "time level/tag: message" into app_yyyyMMdd.log in the "log" folder of AppPaths' log folder
 * (a file a day), written out at once. Writes and clearing hold {@link #lock}.
 */
public final class AppLogWriter extends LogTree implements LogManager {
    public static final Object lock = new Object();
    /** The one writer, planted once a process however often the app starts in it. */
    public static final AppLogWriter INSTANCE = new AppLogWriter();
    private static final String LEVELS = "??VDIWEA";

    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    private Writer writer;
    private File file;

    public static void plant() {
        if (!java.util.Arrays.asList(LogForest.c).contains(INSTANCE)) {
            LogForest.plant(INSTANCE);
        }
    }

    /** The app log's folder, made on demand. */
    public static File logDir() {
        File dir = new File(AppPaths.LOG_DIR, "log");
        dir.mkdirs();
        return dir;
    }

    /** The app's log files, newest first. */
    public static List<File> logFiles() {
        File[] files = logDir().listFiles((dir, name) -> name.endsWith(".log"));
        List<File> list = new ArrayList<>(files == null ? List.of() : Arrays.asList(files));
        list.sort((a, b) -> b.getName().compareTo(a.getName()));
        return list;
    }

    @Override
    public boolean f(int priority) {
        return priority >= Log.DEBUG;
    }

    @Override
    public void g(int priority, String tag, String message, Throwable t) {
        Date now = new Date();
        synchronized (lock) {
            try {
                File target = new File(logDir(), "app_" + dayFormat.format(now) + ".log");
                if (writer == null || !target.equals(file) || !target.exists()) {
                    if (writer != null) {
                        writer.close();
                    }
                    file = target;
                    writer = new FileWriter(target, true);
                }
                writer.write(timeFormat.format(now) + " " + LEVELS.charAt(priority) + "/" + tag + ": " + message + "\n");
                writer.flush();
            } catch (IOException e) {
                Log.w("AppLogWriter", "Failed to write the app log", e);
            }
        }
    }

    /** Lets go of the file, so that it can be deleted. */
    public void flush() {
        synchronized (lock) {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                Log.w("AppLogWriter", "Failed to flush the app log", e);
            }
            writer = null;
        }
    }
}
