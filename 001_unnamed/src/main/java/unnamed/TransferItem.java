package unnamed;

/** An item being transferred, known by its key. */
public final class TransferItem {
    public final String key;

    public TransferItem(String key) {
        this.key = key;
    }
}
