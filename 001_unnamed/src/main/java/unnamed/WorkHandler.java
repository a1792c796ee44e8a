package unnamed;

/** Where a worker hands each received item. */
public interface WorkHandler {
    void handle(WorkItem item);
}
