/*
 * Handles each run event in a way fixed by the variant: 0 stops the target app after a run that
 * did not fail, 1 and 3 pass the event to the source's hook, 2 drains a flow from the config, and
 * any other value cancels the source job. Each branch casts the source, so its type must match the
 * variant.
 */
package unnamed

import com.cyrelio.maafw.RemoteService
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.Job as SessionJob
import unnamed.RunEvent as ConnectionUpdate
import unnamed.RunFinished as ConnectionState
import unnamed.ScreenSaverCheck as TaskConfig

/** Stops the target app, forwards the event to a hook, collects a flow or cancels a job, depending on the variant. */
class TargetAppStopper(private val variant: Int, private val source: Any) : FlowCollector<ConnectionUpdate> {

    override suspend fun emit(value: ConnectionUpdate) {
        when (variant) {
            0 -> {
                // Events other than a finished run, and runs whose outcome is a failure, leave the
                // app running.
                if (value is ConnectionState && value.outcome !is RunFailed) {
                    val config = (source as SpecialTaskHandler).config
                    val maybeService: RemoteService? = (config as ServiceHolder).service()
                    if (maybeService != null) {
                        // A failure from stopTargetApp is logged rather than thrown out of emit.
                        runCatching { maybeService.stopTargetApp() }.onFailure {
                            LogForest.a.k(it, "%s failed", "stopTargetApp")
                        }
                    }
                }
            }
            1 -> {
                ((source as StatusHolder).hook as RunResultHook).reportRunResult(value)
            }
            // collect() suspends this emit until that flow completes.
            2 -> {
                val config = (source as SpecialTaskHandler).config
                (config as TaskConfig).flow.collect()
            }
            3 -> {
                ((source as StatusHolder).hook as EventForwarder).forward(value)
            }
            else -> {
                (source as SessionJob).cancel(null)
            }
        }
    }
}
