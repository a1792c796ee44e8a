package unnamed;

/** The state of the current transfer (a TransferState). */
public final class ProgressTracker {
    public final ProgressChannel state;

    public ProgressTracker(TransferState initial) {
        this.state = new ProgressChannel(initial);
    }
}
