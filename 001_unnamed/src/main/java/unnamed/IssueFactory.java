/*
 * Builds Issue values whose severity the method fixes: error gives TaskStatus.Error and warning
 * gives TaskStatus.Warning.
 */
package unnamed;

/**
 * Creates issues of each severity.
 */
public final class IssueFactory {
    private IssueFactory() {
    }

    public static Issue error(String location, String message) {
        return new Issue(TaskStatus.Error, location, message);
    }

    public static Issue warning(String location, String message) {
        return new Issue(TaskStatus.Warning, location, message);
    }
}
