package unnamed;

/** The update section's state: the status of the latest check and download. */
public final class UpdateState {
    public final UpdateStatus status;

    public UpdateState(UpdateStatus status) {
        this.status = status;
    }
}
