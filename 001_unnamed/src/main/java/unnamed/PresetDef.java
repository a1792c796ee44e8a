package unnamed;

import java.util.List;

/**
 * A preset: a named list of tasks with option values, to create a run configuration from.
 */
public final class PresetDef {
    public final String name;
    public final String label;
    public final String description;
    public final List tasks;
    public final String icon;

    public PresetDef(String name, String label, String description, List tasks, String icon) {
        this.name = name;
        this.label = label;
        this.description = description;
        this.tasks = tasks;
        this.icon = icon;
    }

    public final List getTasks() {
        return tasks;
    }
}
