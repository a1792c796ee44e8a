package unnamed;

import java.util.ArrayList;

/**
 * The log entry point: a is the tree that hands every call to each planted tree (c).
 */
public final class LogForest {
    public static final AndroidLogTree a = new AndroidLogTree(0);
    private static final ArrayList<LogTree> planted = new ArrayList<>();
    public static volatile LogTree[] c = new LogTree[0];

    private LogForest() {
    }

    public static void plant(LogTree tree) {
        if (tree == a) {
            throw new IllegalArgumentException("Cannot plant the forest into itself.");
        }
        synchronized (planted) {
            planted.add(tree);
            c = planted.toArray(new LogTree[0]);
        }
    }

    /** The tree that hands every call to each planted tree (a), as Kotlin code names it. */
    public static final AndroidLogTree Forest = a;
}
