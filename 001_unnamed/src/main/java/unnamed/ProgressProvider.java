package unnamed;

/** The download's progress as a fraction of the total. */
public final class ProgressProvider implements ActionCallback {
    public final int kind;
    public final UpdateStatus status;

    public ProgressProvider(int kind, UpdateStatus status) {
        this.kind = kind;
        this.status = status;
    }

    @Override
    public Object invoke() {
        return status.totalBytes > 0 ? (float) status.downloadedBytes / status.totalBytes : 0.0f;
    }
}
