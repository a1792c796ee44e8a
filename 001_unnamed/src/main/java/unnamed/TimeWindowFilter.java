package unnamed;

import java.io.File;

/** Keeps the files changed within the last week before now. */
public final class TimeWindowFilter implements UnaryFunction {
    public static final long WINDOW_MILLIS = 7L * 24 * 60 * 60 * 1000;
    public final long now;

    public TimeWindowFilter(int kind, long now) {
        this.now = now;
    }

    @Override
    public Object invoke(Object value) {
        return now - ((File) value).lastModified() < WINDOW_MILLIS;
    }
}
