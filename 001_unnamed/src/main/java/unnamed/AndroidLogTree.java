/*
 * Sends log calls either to every tree in LogForest.c or, for any other kind, to the LogTree base
 * methods. A kind-0 instance reads LogForest.c afresh on each call and gives each tree its own
 * copy of the argument array. For kinds other than 0, f admits only levels 5 and above for kind 1.
 * For those kinds g hands priorities 5, 6 and 7 to Log.w, Log.e and Log.wtf and drops any other
 * priority. g throws on kind 0, so a kind-0 instance must only be driven through its forwarding
 * overrides.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;

/**
 * kind 0 forwards each call to every tree in LogForest.c; kind 1 writes to Logcat through g.
 */
public final class AndroidLogTree extends LogTree {
    // 0: forwards every call to all planted trees, 1: logs warnings and above to Logcat
    public final int kind;

    public AndroidLogTree(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(String message, Object... args) {
        switch (kind) {
            case 0:
                // The array is read on each call, so trees added to or removed from LogForest.c
                // between calls are seen; an empty array makes the call do nothing.
                LogTree[] forestArray = LogForest.c;
                for (LogTree tree : forestArray) {
                    // Each tree gets a fresh copy of args, so a tree that changes its array cannot
                    // alter what later trees receive; args must be non-null for Arrays.copyOf.
                    tree.a(message, Arrays.copyOf(args, args.length));
                }
                break;
            default:
                // Any kind other than 0 defers to the LogTree behaviour, whose filtering uses the
                // f override below.
                super.a(message, args);
                break;
        }
    }

    @Override
    public void b(String message, Object... args) {
        switch (kind) {
            case 0:
                LogTree[] forestArray = LogForest.c;
                for (LogTree tree : forestArray) {
                    tree.b(message, Arrays.copyOf(args, args.length));
                }
                break;
            default:
                super.b(message, args);
                break;
        }
    }

    @Override
    public void c(Throwable throwable, String message, Object... args) {
        switch (kind) {
            case 0:
                LogTree[] forestArray = LogForest.c;
                for (LogTree tree : forestArray) {
                    tree.c(throwable, message, Arrays.copyOf(args, args.length));
                }
                break;
            default:
                super.c(throwable, message, args);
                break;
        }
    }

    @Override
    public void e(String message, Object... args) {
        switch (kind) {
            case 0:
                LogTree[] forestArray = LogForest.c;
                for (LogTree tree : forestArray) {
                    tree.e(message, Arrays.copyOf(args, args.length));
                }
                break;
            default:
                super.e(message, args);
                break;
        }
    }

    @Override
    public boolean f(int level) {
        switch (kind) {
            case 0:
                // Kind 0 keeps the base rule, since each call it receives is passed on to the
                // planted trees.
                return super.f(level);
            case 1:
                // For example priority 4 is rejected here while 5, 6 and 7 pass, which matches the
                // three priorities g writes.
                return level >= 5;
            default:
                return super.f(level);
        }
    }

    @Override
    public final void g(int priority, String tag, String message, Throwable t) {
        switch (kind) {
            case 0:
                throw new AssertionError(); // Should never get here
            default:
                // Priorities other than 5, 6 and 7 match no case and produce no output.
                switch (priority) {
                    case 5:
                        Log.w(tag, message, t);
                        break;
                    case 6:
                        Log.e(tag, message, t);
                        break;
                    case 7:
                        Log.wtf(tag, message, t);
                        break;
                }
                break;
        }
    }

    @Override
    public void i(IllegalStateException throwable) {
        switch (kind) {
            case 0:
                LogTree[] forestArray = LogForest.c;
                for (LogTree tree : forestArray) {
                    // Only the exception is passed, so no array copy is made here.
                    tree.i(throwable);
                }
                break;
            default:
                super.i(throwable);
                break;
        }
    }

    @Override
    public void j(String message, Object... args) {
        switch (kind) {
            case 0:
                LogTree[] forestArray = LogForest.c;
                for (LogTree tree : forestArray) {
                    tree.j(message, Arrays.copyOf(args, args.length));
                }
                break;
            default:
                super.j(message, args);
                break;
        }
    }

    @Override
    public void k(Throwable throwable, String message, Object... args) {
        switch (kind) {
            case 0:
                LogTree[] forestArray = LogForest.c;
                for (LogTree tree : forestArray) {
                    tree.k(throwable, message, Arrays.copyOf(args, args.length));
                }
                break;
            default:
                super.k(throwable, message, args);
                break;
        }
    }

    /**
     * Applies to every tree in LogForest.c regardless of kind.
     */
    public void setTag(String tag) {
        // Each planted tree's a field gets tag through set; this instance's own a is touched only
        // if it is itself in LogForest.c.
        LogTree[] forestArray = LogForest.c;
        for (LogTree tree : forestArray) {
            tree.a.set(tag);
        }
    }
}
