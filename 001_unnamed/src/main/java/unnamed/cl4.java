package unnamed;

import java.util.ArrayList;

/**
 * The log entry point: a is the tree that hands every call to each planted tree (c).
 */
public final class cl4 {
    public static final AndroidLogTree a = new AndroidLogTree(0);
    private static final ArrayList<bl4> planted = new ArrayList<>();
    public static volatile bl4[] c = new bl4[0];

    private cl4() {
    }

    public static void plant(bl4 tree) {
        if (tree == a) {
            throw new IllegalArgumentException("Cannot plant the forest into itself.");
        }
        synchronized (planted) {
            planted.add(tree);
            c = planted.toArray(new bl4[0]);
        }
    }

    /** The tree that hands every call to each planted tree (a), as Kotlin code names it. */
    public static final AndroidLogTree Forest = a;
}
