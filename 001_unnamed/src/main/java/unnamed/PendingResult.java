package unnamed;

/** A result still to come: its value, its listeners and its waiting threads. */
public class PendingResult {
    public volatile Object value;
    public volatile CompletionListener listeners;
    public volatile WaitNode waiters;
}
