package unnamed;

/** A transfer under way: the item's key, the bytes done and the total (-1 while unknown). */
public final class InProgress implements TransferState {
    public final String key;
    public final long done;
    public final long total;

    public InProgress(String key, long done, long total) {
        this.key = key;
        this.done = done;
        this.total = total;
    }
}
