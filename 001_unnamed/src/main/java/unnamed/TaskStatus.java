package unnamed;

/**
 * The severity of an issue: an error or a warning.
 */
public enum TaskStatus {
    Error,
    Warning
}
