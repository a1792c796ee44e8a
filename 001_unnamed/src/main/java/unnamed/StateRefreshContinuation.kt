/*
 * Two ItemsViewModel extensions that reload items after a preparatory step: creating the run
 * directory off the main thread, or flagging loading.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun ItemsViewModel.refreshRunFiles() {
    withContext(Dispatchers.IO) {
        repo.ensureRunDirectory()
    }
    loadItems()
}

suspend fun ItemsViewModel.markLoading() {
    _state.update {
        ItemsState(
            items = it.items,
            loading = true
        )
    }
    loadItems()
}
