package unnamed;

/** A panel's task, by its label. */
public final class SuspendTask {
    public final String label;

    public SuspendTask(String label) {
        this.label = label;
    }
}
