package unnamed;

/** An update check's result, its message, and the download's progress and installer. */
public final class UpdateStatus {
    public final UpdateResult result;
    public final String message;
    public final boolean isDownloading;
    public final long downloadedBytes;
    public final long totalBytes;
    public final boolean isInstallerStarted;

    public UpdateStatus(UpdateResult result, String message, boolean isDownloading, long downloadedBytes, long totalBytes, boolean isInstallerStarted) {
        this.result = result;
        this.message = message;
        this.isDownloading = isDownloading;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        this.isInstallerStarted = isInstallerStarted;
    }
}
