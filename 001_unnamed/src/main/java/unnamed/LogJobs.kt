package unnamed

import kotlin.Unit

import android.content.Context
import androidx.lifecycle.ViewModel
import com.cyrelio.maafw.LogcatCapture
import com.cyrelio.maafw.service.RunForegroundService
import com.overflow65537.maafw.punish.R
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * The app's side of the logcat capture: the job (jobRef) that keeps the privileged service
 * capturing into the app log's folder, one at a time (SuspendTask2 10); started when the service
 * connects, its capture ends when the job does.
 */
class JobHolder {
    @JvmField val jobRef = AtomicReference<Job?>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Starts the capture in place of the one running; true when it became the running one. */
    fun start(): Boolean = SuspendTask2(10, null, this).invoke(scope, null) as Boolean
}

/** Where the app log's detail reads its file: the app log's folder. */
class SourceConfig(@JvmField val dir: File)

/** The app log's detail: the file's text once read, or why it could not be read. */
class SourceState(@JvmField val text: String? = null, @JvmField val error: String? = null)

/**
 * Kind 5: reads the app log file named into the detail's state (SuspendTask2 0). Kind 16: ends the
 * logcat capture job before, then has the service capture until this job ends (SuspendTask2 10).
 */
class DataSourceBlock private constructor(private val owner: Any?, private val value: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    constructor(holder: DataSourceHolder, name: String, completion: Continuation<*>?, kind: Int) : this(holder, name, kind)

    constructor(previous: Job?, holder: JobHolder, completion: Continuation<*>?, kind: Int) : this(previous, holder, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 5) {
            val holder = owner as DataSourceHolder
            @Suppress("UNCHECKED_CAST")
            val state = holder.itemsState as v74<SourceState>
            state.k(null, withContext(Dispatchers.IO) {
                runCatching { SourceState(File(holder.config.dir, value as String).readText()) }.getOrElse { SourceState(error = it.message ?: it.toString()) }
            })
            return
        }
        (owner as Job?)?.cancelAndJoin()
        val service = RemoteServiceHolder.currentService() ?: return
        runCatching { LogcatCapture.start(service) }.onFailure { LogForest.a.k(it, "logcat capture failed") }
        try {
            awaitCancellation()
        } finally {
            runCatching { service.logcatService?.destroy() }
        }
    }
}

/** The run log detail's view model: the records of the run log named, once read (SuspendTask2 19). */
class RunTaskHolder(@JvmField val parser: RunFileParser) : ViewModel() {
    @JvmField val records = dt.d<Any?>(null)

    fun load(name: String) {
        SuspendTask2(this, name, null, 19).invoke(null, null)
    }
}

/** Where SuspendTask2 21 shows its toast. */
class ToastHost(@JvmField val context: Context)

/** What SuspendTask2's last stage answers: the app the run's watchdog follows, by its package. */
object WatchdogQuery {
    /** The run log's app label: the followed package, or "unknown app". */
    @JvmStatic
    fun appLabel(): EventPayload = SuspendTask2(23, null, this).invoke(null, null) as EventPayload
}

/** HttpCacheHolder's companion: the one holder of the app. */
class HttpCacheCompanion {
    fun get(context: Context): HttpCacheHolder =
        HttpCacheHolder.instance ?: synchronized(this) { HttpCacheHolder.instance ?: HttpCacheHolder(context).also { HttpCacheHolder.instance = it } }

    /** The project description's text: fetched from its address (SuspendTask2 11), which it stays when the fetch fails. */
    fun fetch(context: Context, url: String): String = SuspendTask2(get(context), url, null, 11).invoke(null, null) as String
}

/**
 * The run's foreground service's two jobs, launched side by side (SuspendTask2 18): kind 0 keeps
 * its notification on the task that runs, kind 1 ends the service once the run is over.
 */
class ForegroundAction(private val service: RunForegroundService, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = GlobalContext.get().get<DeviceStateHolder>(DeviceStateHolder::class).runState
        if (kind == 0) {
            state.mapNotNull { it.activeExecution?.takeIf { run -> run.taskName != null } }.distinctUntilChanged().collect {
                service.notify(service.getString(R.string.run_log_task_started, it.taskName, it.completed + 1, it.total))
            }
        } else {
            state.first { !isBusy(it.phase) }
            service.stopSelf()
        }
    }
}

/** A text field's view. */
open class EditTextView(context: Context) : android.widget.EditText(context)
