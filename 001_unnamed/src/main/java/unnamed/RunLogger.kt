package unnamed

import com.cyrelio.maafw.runner.RunLogKind
import com.cyrelio.maafw.runner.RunSessionOutcome

/**
 * Logs a run: start opens its session, log adds a line, stop closes it with its outcome.
 */
interface RunLogger {
    suspend fun start(request: StartRequest)

    suspend fun stop(stopReason: RunSessionOutcome)

    fun log(level: RunLogKind, message: EventPayload)
}
