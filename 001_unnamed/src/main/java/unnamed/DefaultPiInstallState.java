/*
 * A shared idle state for the install flow, reached through INSTANCE and printed as Idle.
 */
package unnamed;

/**
 * No project interface install under way.
 */
public final class DefaultPiInstallState implements PiInstallState {
    public static final DefaultPiInstallState INSTANCE = new DefaultPiInstallState();

    private DefaultPiInstallState() {
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
