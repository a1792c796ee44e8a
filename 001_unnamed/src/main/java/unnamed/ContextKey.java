package unnamed;

/** The key of a coroutine context element. */
public interface ContextKey extends kotlin.coroutines.CoroutineContext.Key {
}
