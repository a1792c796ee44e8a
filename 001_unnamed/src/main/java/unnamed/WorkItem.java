package unnamed;

/** An item of a worker's channel. */
public interface WorkItem {
}
