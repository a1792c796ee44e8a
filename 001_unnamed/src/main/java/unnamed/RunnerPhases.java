package unnamed;

/**
 * Tests of the runner's phase.
 */
public final class RunnerPhases {
    private RunnerPhases() {
    }

    /** Whether the runner is idle, so a run can start. */
    public static boolean h(RunnerPhase phase) {
        return phase instanceof InitialPhase;
    }
}
