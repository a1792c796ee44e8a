// Stand-in for the Compose runtime/UI: Kotlin's CoroutineContext.Key under the name 001's code and its library copies give it.
package unnamed;

/** The key of a coroutine context element. */
public interface ContextKey extends kotlin.coroutines.CoroutineContext.Key {
}
