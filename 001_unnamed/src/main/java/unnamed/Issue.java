package unnamed;

/**
 * A problem found while loading a project: its severity, where it was found and what it is.
 */
public final class Issue implements IssueCategories {
    public final TaskStatus severity;
    public final String location;
    public final String message;

    public Issue(TaskStatus severity, String location, String message) {
        this.severity = severity;
        this.location = location;
        this.message = message;
    }

    @Override
    public TaskStatus status() {
        return severity;
    }

    @Override
    public String toString() {
        return severity + " " + location + ": " + message;
    }
}
