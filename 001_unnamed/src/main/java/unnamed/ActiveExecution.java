package unnamed;

/**
 * The run under way.
 */
public final class ActiveExecution {
}
