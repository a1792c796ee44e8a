package unnamed;

/**
 * What the watchdog of the target app sees; nothing while idle.
 */
public final class WatchdogState {
    public static final WatchdogState IDLE = new WatchdogState();

    /** The package the watchdog last saw on the virtual display (privileged side). */
    public static volatile String target;

    private WatchdogState() {
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
