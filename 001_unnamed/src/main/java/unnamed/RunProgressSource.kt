package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Where a run's progress comes from: a title (the task) and a detail (the step) at a time.
 */
interface RunProgressSource {
    val progress: Flow<Progress>

    class Progress(val title: String?, val detail: String?)
}
