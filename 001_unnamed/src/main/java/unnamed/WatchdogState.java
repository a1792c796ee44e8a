package unnamed;

/**
 * What the watchdog of the target app sees; nothing while idle.
 */
public final class WatchdogState {
    public static final WatchdogState IDLE = new WatchdogState();

    private WatchdogState() {
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
