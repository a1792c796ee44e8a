package unnamed;

/**
 * Tests of the runner's phase.
 */
public final class s93 {
    private s93() {
    }

    /** Whether the runner is idle, so a run can start. */
    public static boolean h(RunnerPhase phase) {
        return phase instanceof InitialPhase;
    }
}
