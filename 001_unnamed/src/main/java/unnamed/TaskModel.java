package unnamed;

/** A task row's label. */
public final class TaskModel {
    public final String label;

    public TaskModel(String label) {
        this.label = label;
    }
}
