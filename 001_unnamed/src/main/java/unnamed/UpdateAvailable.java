package unnamed;

/** A newer version, and where it comes from. */
public final class UpdateAvailable implements UpdateResult {
    public final String version;
    public final UpdateSource source;

    public UpdateAvailable(String version, UpdateSource source) {
        this.version = version;
        this.source = source;
    }
}
