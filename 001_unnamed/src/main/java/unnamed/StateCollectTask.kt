/*
 * Connects a FlowSource to an action bound to the calling scope, either via FlowUtils.collectWith
 * with StateTask or by collecting into StateObserver.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.stateCollectTask(
    source: FlowSource,
    action: FlowAction,
) {
    FlowUtils.collectWith(source, StateTask(this, action))
}

internal suspend fun CoroutineScope.stateObserveTask(
    source: FlowSource,
    action: FlowAction,
) {
    source.collect(StateObserver(this, action))
}
