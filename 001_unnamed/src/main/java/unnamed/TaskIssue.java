package unnamed;

import java.util.List;

/**
 * Why a task cannot run here: it needs one of these controllers, or one of these resources.
 */
public final class TaskIssue {
    public final List<String> controllers;
    public final List<String> resources;

    public TaskIssue(List<String> controllers, List<String> resources) {
        this.controllers = controllers;
        this.resources = resources;
    }
}
