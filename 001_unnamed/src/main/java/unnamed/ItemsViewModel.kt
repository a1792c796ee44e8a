/*
 * Loads the repository's items on the IO dispatcher, both at construction and on ReloadItems, then
 * hands a new ItemsUiState holding those items and false to stateFlow; SelectItem and ClearItems
 * each go to the repository in their own launched coroutine.
 */
package unnamed

import androidx.lifecycle.ViewModel as z25
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ItemsViewModel(
    val repo: RunFileParser,
) : z25() {
    val stateFlow = dt.d(ItemsUiState())
    val uiState = b93(stateFlow)
    val _state get() = stateFlow

    init {
        dy.J(this).launch {
            loadItems()
        }
    }

    suspend fun loadItems() {
        val items = withContext(Dispatchers.IO) {
            repo.loadItems()
        }

        // If repo.loadItems throws, withContext rethrows it and this line is never reached.
        stateFlow.k(null, ItemsUiState(items, false))
    }

    fun handleIntent(intent: ItemsIntent) {
        when (intent) {
            ReloadItems -> dy.J(this).launch {
                loadItems()
            }

            is SelectItem -> dy.J(this).launch {
                repo.select(intent)
            }

            ClearItems -> dy.J(this).launch {
                repo.clear()
            }
        }
    }
}
