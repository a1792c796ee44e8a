package unnamed;

/** The receiver that a suspended body keeps in its SuspendContinuation across a suspension. */
public interface ReceiverState {
}
