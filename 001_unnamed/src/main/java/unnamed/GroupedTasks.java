package unnamed;

/**
 * A pair of values: the tasks and the groups they are shown in, or a choice's value and label.
 */
public final class GroupedTasks {
    public final Object tasks;
    public final Object groups;

    public GroupedTasks(Object tasks, Object groups) {
        this.tasks = tasks;
        this.groups = groups;
    }
}
