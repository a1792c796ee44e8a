package unnamed;

/** The state of a transfer. */
public interface TransferState {
}
