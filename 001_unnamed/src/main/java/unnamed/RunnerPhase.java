package unnamed;

/**
 * The phase the runner is in.
 */
public interface RunnerPhase {
}
