package unnamed;

/** A newer version, and where it comes from: its release notes, the package's address and its SHA-256 digest (null where the source gives none). */
public final class UpdateAvailable implements UpdateResult {
    public final String version;
    public final UpdateSource source;
    public final String notes;
    public final String url;
    public final String digest;

    public UpdateAvailable(String version, UpdateSource source, String notes, String url, String digest) {
        this.version = version;
        this.source = source;
        this.notes = notes;
        this.url = url;
        this.digest = digest;
    }
}
