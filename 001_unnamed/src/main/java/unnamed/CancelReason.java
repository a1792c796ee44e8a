package unnamed;

/** Why a session ended. */
public enum CancelReason {
    CANCELLED
}
