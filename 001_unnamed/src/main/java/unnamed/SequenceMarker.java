package unnamed;

/** The mark of a sequence that ends at the first null (the log export's sequence never has one). */
public final class SequenceMarker {
    public static final SequenceMarker INSTANCE = new SequenceMarker();

    private SequenceMarker() {
    }
}
