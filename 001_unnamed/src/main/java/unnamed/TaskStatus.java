package unnamed;

/**
 * How grave a finding is: a warning leaves the project usable, an error does not.
 */
public enum TaskStatus {
    Warning,
    Error
}
