package unnamed;

import com.cyrelio.maafw.runner.RunLogKind;

import java.io.File;

/**
 * The log export's steps (StagedSuspendTask 14) by kind: 17 keeps the entries that are files, 18 takes
 * each as its absolute file, 19 keeps those that are not empty. matches is the run log's
 * "essential" filter.
 */
public final class LogFilter implements UnaryFunction {
    public final int kind;

    public LogFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        File file = (File) value;
        switch (kind) {
            case 17:
                return file.isFile();
            case 18:
                return file.getAbsoluteFile();
            default:
                return file.length() > 0L;
        }
    }

    /** The essential lines: all but the verbose ones. */
    public static boolean matches(RunLogEntry entry) {
        return entry.kind != RunLogKind.Verbose;
    }
}
