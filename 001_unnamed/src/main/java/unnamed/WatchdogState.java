package unnamed;

/**
 * What the watchdog of the target app sees; nothing while idle.
 */
public final class WatchdogState {
    public static final WatchdogState IDLE = new WatchdogState();

    /** The package the watchdog last saw on the virtual display (privileged side). */
    public static volatile String target;

    /**
     * The watchdog's report: 0 nothing watched, 1 the target on the display, 2 it left the display
     * and re-pinning failed, 3 its process is gone.
     */
    public static final v74<Integer> status = dt.d(0);
    /** Since when the target is off the display (elapsed realtime), 0 while it is on it. */
    public static volatile long driftSince;
    public static volatile int repinAttempts;
    public static volatile boolean repinFailedReported;
    public static volatile boolean goneReported;

    private WatchdogState() {
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
