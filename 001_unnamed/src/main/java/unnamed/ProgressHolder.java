package unnamed;

/**
 * Where a long task publishes its progress.
 */
public final class ProgressHolder {
    public final ProgressChannel channel;

    public ProgressHolder(ProgressChannel channel) {
        this.channel = channel;
    }
}
