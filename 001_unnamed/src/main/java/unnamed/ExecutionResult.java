package unnamed;

/**
 * How the last run ended.
 */
public interface ExecutionResult {
}
