package unnamed;

/** A running session's handle: it tells its listeners that the session is cancelled, and ends it. */
public interface SessionHandle {
    void notifyCancelled(CancelReason reason);

    void finish(CancelReason reason);
}
