package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Creates the issue of a task that needs other controllers or resources.
 */
public final class IssueMessage {
    private IssueMessage() {
    }

    public static TaskIssue forControllers(List<String> controllers) {
        return new TaskIssue(controllers, EmptyList.INSTANCE);
    }

    public static TaskIssue forResources(List<String> resources) {
        return new TaskIssue(EmptyList.INSTANCE, resources);
    }
}
