package unnamed

import com.cyrelio.maafw.RemoteService

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.cyrelio.maafw.notification.provider.NotificationProvider
import com.overflow65537.maafw.punish.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.text.SimpleDateFormat
import java.util.Locale

/** An event of a run, as the run's hooks receive it. */
interface RunEvent

/** The hook a run's end reaches (TargetAppStopper 1). */
typealias RunResultHook = RunNotifier

/** A run's end with its outcome. */
class RunFinished(val outcome: RunOutcomeState) : RunEvent

/** How a run ended, as its notification tells it. */
sealed interface RunOutcomeState

/** Every task succeeded. */
class RunCompleted(val tasks: List<*>) : RunOutcomeState

/** Some tasks failed; results holds each task's name and whether it succeeded. */
class RunPartial(val results: List<TaskOutcome>) : RunOutcomeState

class RunFailed(val message: Any) : RunOutcomeState

object RunCancelled : RunOutcomeState

class TaskOutcome(val name: String, val succeeded: Boolean)

/** What a run's notification reports; it decides which preference lets it be forwarded. */
enum class RunNotificationKind { COMPLETE, ERROR, SERVICE_DIED }

typealias PluralText = ResourceText

/** The text of a message (a string stays as it is) in the app's resources. */
class TextResolver(private val context: Context) {
    fun resolve(message: Any): Any = message as? String ?: PluralStrings.resolve(message as EventPayload, context.resources)
}

/** The privileged service as the run's hooks reach it: the bound service and the link's state. */
class ServiceHolder(connection: ConnectionManager) {
    val state: StateFlow<ServiceState> = connection.serviceState

    fun service() = RemoteServiceHolder.currentService()

    init {
        current = this
    }

    companion object {
        lateinit var current: ServiceHolder

        /** The bound privileged service, if any. */
        @JvmStatic
        fun current(): RemoteService? = RemoteServiceHolder.currentService()
    }
}

/** The logger's entries as the notifier reads them: each one's time and text. */
val RunSessionLogger.statusView get() = this
val RunSessionLogger.entries: StateFlow<List<String>>
    get() = MutableStateFlow(records.value.map { SimpleDateFormat("HH:mm:ss", Locale.US).format(it.atMillis) + " " + formatter.format(it.text) })

/**
 * Posts the app's local notifications on its run channel, as the settings' "Notify when runs end"
 * allows; with "Vibrate when runs end" on, on the channel that vibrates.
 */
class NotificationPoster(private val context: Context, private val settings: SettingsStore) {
    fun post(id: Int, title: String, body: String) {
        if (!settings.notifications.value) return
        val manager = context.getSystemService(NotificationManager::class.java)!!
        val vibrate = settings.vibration.value
        val channel = if (vibrate) VIBRATING_CHANNEL else CHANNEL
        manager.createNotificationChannel(
            NotificationChannel(channel, context.getString(if (vibrate) R.string.notification_channel_run_vibrating else R.string.notification_channel_run), NotificationManager.IMPORTANCE_DEFAULT)
                .apply { enableVibration(vibrate) }
        )
        val notification = Notification.Builder(context, channel)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(Notification.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .build()
        manager.notify(id, notification)
    }

    private companion object {
        const val CHANNEL = "run_result"
        const val VIBRATING_CHANNEL = "run_result_vibrating"
    }
}

/** When the run's notification is forwarded, and whether the run's log goes with it. */
class NotificationPreferences(
    val notifyOnComplete: Boolean,
    val notifyOnError: Boolean,
    val notifyOnServiceDied: Boolean,
    val attachLog: Boolean,
)

/**
 * The notification settings, kept in the app's preferences: the four preferences, and each push
 * service's switch and fields under "<provider>.<field>".
 */
class NotificationSettingsStore(context: Context) {
    private val stored = context.getSharedPreferences("notification", Context.MODE_PRIVATE)
    private val state = MutableStateFlow(read())
    val preferences: StateFlow<NotificationPreferences> = state.asStateFlow()

    private fun read() = NotificationPreferences(
        stored.getBoolean(PREFERENCES[0], true),
        stored.getBoolean(PREFERENCES[1], true),
        stored.getBoolean(PREFERENCES[2], true),
        stored.getBoolean(PREFERENCES[3], false),
    )

    fun flag(name: String): Boolean = stored.getBoolean(name, name in PREFERENCES.take(3))

    fun setFlag(name: String, on: Boolean) {
        stored.edit().putBoolean(name, on).apply()
        state.value = read()
    }

    fun isEnabled(provider: NotificationProvider) = stored.getBoolean(provider.id + ".enabled", false)

    fun setEnabled(provider: NotificationProvider, on: Boolean) = stored.edit().putBoolean(provider.id + ".enabled", on).apply()

    fun value(key: String): String = stored.getString(key, null) ?: DEFAULTS[key] ?: ""

    fun setValue(key: String, value: String) = stored.edit().putString(key, value).apply()

    companion object {
        val PREFERENCES = listOf("notify_on_complete", "notify_on_error", "notify_on_service_died", "attach_log")
        private val DEFAULTS = mapOf("bark.server" to "https://api.day.app")
    }
}

/**
 * Sends a message to each enabled push service; one that fails is logged and the others still get
 * it.
 */
class NotificationForwarder(private val store: NotificationSettingsStore, val providers: List<NotificationProvider>) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Each enabled provider's result: null when sent, else the service's error. */
    fun forward(title: String, body: String): Map<String, String?> =
        providers.filter { store.isEnabled(it) }.associate { it.id to send(it, title, body) }

    fun send(provider: NotificationProvider, title: String, body: String): String? = try {
        provider.send(store::value, title, body)
        null
    } catch (failure: Exception) {
        LogForest.a.k(failure, "%s failed", provider.name)
        failure.message ?: failure.toString()
    }
}
