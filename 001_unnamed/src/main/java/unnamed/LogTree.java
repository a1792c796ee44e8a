package unnamed;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * A logging tree: each call at its priority is formatted (message with its arguments, then the
 * throwable's stack trace) and written by g when f allows the priority. The tag for the next call
 * may be set in a (one per thread); otherwise it is the calling class.
 */
public abstract class LogTree {
    public final ThreadLocal<String> a = new ThreadLocal<>();

    /** Debug. */
    public void a(String message, Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    /** Verbose. */
    public void b(String message, Object... args) {
        log(Log.VERBOSE, null, message, args);
    }

    /** Warning with a throwable. */
    public void c(Throwable throwable, String message, Object... args) {
        log(Log.WARN, throwable, message, args);
    }

    /** Info. */
    public void e(String message, Object... args) {
        log(Log.INFO, null, message, args);
    }

    /** Whether a message of this priority is written. */
    public boolean f(int priority) {
        return true;
    }

    /** Writes one formatted message. */
    public abstract void g(int priority, String tag, String message, Throwable t);

    /** Error of a throwable alone. */
    public void i(IllegalStateException throwable) {
        log(Log.ERROR, throwable, null);
    }

    /** Warning. */
    public void j(String message, Object... args) {
        log(Log.WARN, null, message, args);
    }

    /** Error with a throwable. */
    public void k(Throwable throwable, String message, Object... args) {
        log(Log.ERROR, throwable, message, args);
    }

    private void log(int priority, Throwable t, String message, Object... args) {
        String tag = a.get();
        if (tag != null) {
            a.remove();
        }
        if (!f(priority)) {
            return;
        }
        String text = message == null || message.isEmpty() ? "" : args == null || args.length == 0 ? message : String.format(message, args);
        if (t != null) {
            StringWriter trace = new StringWriter();
            PrintWriter writer = new PrintWriter(trace, false);
            t.printStackTrace(writer);
            writer.flush();
            text = text.isEmpty() ? trace.toString() : text + "\n" + trace;
        }
        if (tag == null) {
            tag = callerTag();
        }
        g(priority, tag, text, t);
    }

    /** The simple name of the first class outside the logging classes on the stack. */
    private static String callerTag() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String name = element.getClassName();
            if (!name.equals(LogTree.class.getName()) && !name.equals(AndroidLogTree.class.getName()) && !name.equals(LogForest.class.getName())) {
                return name.substring(name.lastIndexOf('.') + 1);
            }
        }
        return "App";
    }
}
