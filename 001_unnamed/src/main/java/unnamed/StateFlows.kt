package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** MutableStateFlow(value), as the view models' code names it. */
object dt {
    @JvmStatic
    fun <T> d(value: T) = v74(MutableStateFlow(value))
}

/** A MutableStateFlow whose k(expect, update) sets the value (with expect null) or compares and sets it. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class v74<T>(private val flow: MutableStateFlow<T>) : MutableStateFlow<T> by flow {
    @Suppress("UNCHECKED_CAST")
    fun k(expect: Any?, update: T): Boolean {
        if (expect != null) return flow.compareAndSet(expect as T, update)
        flow.value = update
        return true
    }
}

/** asStateFlow(): the flow, read-only. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class b93<T>(flow: StateFlow<T>) : StateFlow<T> by flow
