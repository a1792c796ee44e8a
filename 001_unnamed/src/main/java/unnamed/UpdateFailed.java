package unnamed;

/** A check that failed at its source, with the error and its detail. */
public final class UpdateFailed implements UpdateResult {
    public final UpdateSource source;
    public final UpdateError error;
    public final String detail;

    public UpdateFailed(UpdateSource source, UpdateError error, String detail) {
        this.source = source;
        this.error = error;
        this.detail = detail;
    }
}
