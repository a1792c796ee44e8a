package unnamed;

/** A record row's label. */
public final class RecordModel {
    public final String label;

    public RecordModel(String label) {
        this.label = label;
    }
}
