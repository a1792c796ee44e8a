package unnamed;

/** Names the artificial stack frame of a coroutine's recovered stack trace. */
public final class CoroutineFrame {
}
