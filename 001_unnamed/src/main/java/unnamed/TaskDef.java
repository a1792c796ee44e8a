package unnamed;

import java.util.List;

import kotlinx.serialization.json.JsonObject;

/**
 * A task of the project: its option names, its groups, and the resources and controllers it is
 * limited to (empty: any). raw is its JSON entry.
 */
public final class TaskDef implements NameHolder {
    public final String name;
    public final String label;
    public final List options;
    public final List groups;
    public final List<String> resources;
    public final List<String> controllers;
    public final JsonObject raw;

    public TaskDef(String name, String label, List options, List groups, List<String> resources, List<String> controllers, JsonObject raw) {
        this.name = name;
        this.label = label;
        this.options = options;
        this.groups = groups;
        this.resources = resources;
        this.controllers = controllers;
        this.raw = raw;
    }

    /** A copy of the task in other groups. */
    public static TaskDef withGroups(TaskDef task, List groups) {
        return new TaskDef(task.name, task.label, task.options, groups, task.resources, task.controllers, task.raw);
    }
}
