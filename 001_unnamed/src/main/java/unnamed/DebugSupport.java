package unnamed;

/** Debug support, made only while enabled. */
public final class DebugSupport {
    public static boolean enabled;
}
