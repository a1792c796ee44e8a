package unnamed;

/** A transfer's view model: the transfer's own state and the screen's state (a TransferUiState). */
public final class TransferViewModel {
    public final ProgressTracker tracker;
    public final ProgressChannel uiState;

    public TransferViewModel(ProgressTracker tracker, TransferUiState uiState) {
        this.tracker = tracker;
        this.uiState = new ProgressChannel(uiState);
    }
}
