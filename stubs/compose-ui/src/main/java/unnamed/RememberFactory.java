// Stand-in for the Compose runtime/UI: materializeModifier under three names, LaunchedEffect under two, and the closeable helper the shrinker merged in.
package unnamed;

public final class RememberFactory {
    public static SizeModifier resolveModifier(Object composer, Object modifier) {
        return ModifierHolder.asModifier(modifier);
    }

    public static SizeModifier resolve(Object composer, Object modifier) {
        return ModifierHolder.asModifier(modifier);
    }

    public static SizeModifier remember(Object composer, Object modifier) {
        return ModifierHolder.asModifier(modifier);
    }

    /** LaunchedEffect(key): the key is kept at this position; when it first comes or changes, the block runs after the composition, on the main thread. */
    public static void launchedEffect(SuspendFunction2 block, Object composer, Object key) {
        if (((Composer) composer).changed(key)) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> block.invoke(null, null));
        }
    }

    public static void effect(SuspendFunction2 block, Object composer, Object key) {
        launchedEffect(block, composer, key);
    }

    public static Size createSize() {
        return new Size();
    }

    public static ShapeConfig createShapeConfig(Object shape) {
        return new ShapeConfig();
    }

    /** Closes the resource after a use block; a failure while closing joins the cause as suppressed. */
    public static void closeFinally(AutoCloseable resource, Throwable cause) throws Exception {
        if (resource == null) {
            return;
        }
        if (cause == null) {
            resource.close();
            return;
        }
        try {
            resource.close();
        } catch (Throwable closing) {
            cause.addSuppressed(closing);
        }
    }

    public static void closeSuppressed(AutoCloseable resource, Throwable cause) throws Exception {
        closeFinally(resource, cause);
    }
}
