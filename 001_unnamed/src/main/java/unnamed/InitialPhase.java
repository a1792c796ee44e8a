package unnamed;

/**
 * The runner is idle and ready for a run.
 */
public final class InitialPhase implements RunnerPhase {
    public static final InitialPhase INSTANCE = new InitialPhase();

    private InitialPhase() {
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
