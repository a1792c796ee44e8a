package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun FetchIntoStateCoroutine(state: StateHolder, mode: Int, key: String, name: String) {
    // Fetches only when nothing is held yet, running the task on Dispatchers.IO.
    if (state.delegate.value == null) {
        val result = withContext(
            Dispatchers.IO,
            SuspendTask(mode, null, name, key)
        )
        state.value = result
    }
}
