package unnamed;

/** A session that a cancellation signal may end; its handle is null until the session runs. */
public class CancellableSession {
    public SessionHandle handle;
}
