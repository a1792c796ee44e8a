/*
 * Turns a finished run event into a notification: it picks a title, body, error flag and kind from
 * the run outcome, resolves the texts through settings and posts them under id 9002. Then, only if
 * the stored preferences allow that kind, it forwards the title and body, optionally followed by
 * the tail of the run log, from a background coroutine. Events that are not RunFinished, and
 * cancelled runs, produce nothing.
 */
package unnamed

import com.cyrelio.maafw.notification.RunResult
import com.overflow65537.maafw.punish.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.text.SimpleDateFormat
import java.util.Locale

class RunNotifier(
    val notifications: NotificationPoster,
    val scopeHolder: NotificationForwarder,
    val runRepo: NotificationSettingsStore,
    val runLogger: RunSessionLogger,
    val settings: TextResolver,
    val serviceHolder: ServiceHolder,
) {

    suspend fun reportRunResult(event: RunEvent) {
        val finished = (event as? RunFinished) ?: return
        val state = finished.outcome
        // Cancelled runs return here, so the RunCancelled branch of the when below is never
        // reached.
        if (state is RunCancelled) return

        // A failure while the current service state is Died is reported as a service death instead
        // of a plain run failure.
        val result = if (state is RunFailed && ServiceHolder.current.state.value == ServiceState.Died) {
            RunResult(
                PluralStrings.resource(R.string.notification_event_service_died),
                PluralStrings.resource(R.string.notification_event_service_died_body),
                true,
                RunNotificationKind.SERVICE_DIED
            )
        } else when (state) {
            is RunCompleted -> RunResult(
                PluralStrings.resource(R.string.notification_event_run_completed),
                PluralText(
                    R.plurals.notification_event_run_completed_body,
                    state.tasks.size,
                    arrayOf<Any>(state.tasks.size)
                ),
                false,
                RunNotificationKind.COMPLETE
            )

            is RunPartial -> {
                // With 5 results of which 2 failed, say "a" and "b", the body gets 3, 5 and "a、b".
                val failures = state.results
                    .filter { !it.succeeded }
                    .map { it.name }
                RunResult(
                    PluralStrings.resource(R.string.notification_event_run_partial),
                    PluralStrings.resource(
                        R.string.notification_event_run_partial_body,
                        state.results.size - failures.size,
                        state.results.size,
                        failures.joinToString("、")
                    ),
                    true,
                    RunNotificationKind.ERROR
                )
            }

            is RunFailed -> RunResult(
                PluralStrings.resource(R.string.notification_event_run_failed),
                state.message,
                true,
                RunNotificationKind.ERROR
            )

            is RunCancelled -> error("cancelled runs are not reported")
        }

        // The cast throws ClassCastException if resolve returns anything other than a String.
        val title = settings.resolve(result.title) as String
        val body = settings.resolve(result.body) as String
        // The poster posts it as the settings allow; the preferences below decide only whether it
        // is also forwarded.
        notifications.post(9002, title, body)

        val prefs = dy.B(runRepo.preferences)
        // An ERROR result is forwarded when either the notifyOnError check or the notifyOnComplete
        // check passes, so turning on only completion notices also forwards errors.
        val matchError = when (result.category) {
            RunNotificationKind.COMPLETE -> SettingValues.P(prefs.notifyOnComplete, true)
            RunNotificationKind.SERVICE_DIED -> SettingValues.Q(prefs.notifyOnServiceDied)
            RunNotificationKind.ERROR -> SettingValues.P(prefs.notifyOnError, true)
                    || SettingValues.P(prefs.notifyOnComplete, true)
        }

        if (!matchError) return
        var fullBody = body
        if (SettingValues.Q(prefs.attachLog)) {
            // Keeps at most the last 80 log entries, one per line; an empty log leaves the body
            // unchanged.
            val logTail = (runLogger.statusView.entries.value as List<*>).takeLast(LOG_EMBED_LINES)
                .joinToString("\n") { it.toString() }
            if (logTail.isNotEmpty()) {
                fullBody = "$body\n\n$logTail"
            }
        }

        // The forward runs on the IO dispatcher in the forwarder's scope, so reportRunResult
        // returns without waiting for it.
        scopeHolder.scope.launch(Dispatchers.IO) {
            scopeHolder.forward(title, fullBody)
        }
    }

    private companion object {
        const val LOG_EMBED_LINES = 80
        val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.US)
    }
}
