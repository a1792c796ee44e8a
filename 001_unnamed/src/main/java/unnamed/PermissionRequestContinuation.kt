/*
 * Logs a failure in a permission request flow and emits false in place of the exception.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PermissionRequestContinuation {
    suspend operator fun invoke(continuation: FlowCollector<Boolean>, param: Throwable) {
        Logger.warn(param, "Error in permission request flow")
        continuation.emit(false)
    }
}
