package unnamed

import android.content.Context
import android.util.DisplayMetrics
import android.os.RemoteException
import android.view.Surface
import android.view.WindowManager
import com.cyrelio.maafw.ITouchEventCallback
import com.cyrelio.maafw.RemoteService
import com.overflow65537.maafw.punish.R
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.cl4 as Timber

/** The runner's state on the device, and stopping a run. */
class DeviceStateHolder {
    val runState = MutableStateFlow(RunnerState(null, 7))

    fun stopTasks(): StopResult {
        if (!isBusy(runState.value.status)) return TasksStopped
        val service = RemoteServiceHolder.currentService() ?: return StopFailed(ServiceState.Disconnected.name)
        return service.stopRun()?.let { StopFailed(it) } ?: TasksStopped
    }
}

/**
 * Starts the selected run configuration of the loaded project: refused while a run goes on,
 * without a project, without a configuration or tasks, and without the privileged service.
 */
class TaskScheduler(
    private val context: Context,
    private val projects: ProjectRepository,
    private val queue: TaskQueue,
    private val deviceState: DeviceStateHolder,
    private val connection: ConnectionManager,
) {
    fun startTasks(trigger: StartTrigger): StartResult {
        if (isBusy(deviceState.runState.value.status)) return AlreadyRunning
        if (projects.projectState.value !is LoadedState) return ProjectNotLoaded
        val configuration = queue.selected() ?: return ConfigurationMissing
        if (configuration.tasks.isEmpty()) return NoExecutableTasks
        if (connection.serviceState.value != ServiceState.Connected) {
            return CannotStart(context.getString(R.string.foreground_service_required))
        }
        return StartFailed(PluralStrings.resource(R.string.msg_reject_service_rejected))
    }
}

/**
 * The display's forced size, set through the privileged service: the chosen resolution at 16:9,
 * in the display's orientation, or the display's own size again.
 */
class DisplayController(val context: Context, private val connection: ConnectionManager) {
    fun applyResolution(): ResolutionResult {
        val (displayWidth, displayHeight) = displaySize(context)
        val shortSide = when (connection.settingsStore.screenResolution.value) {
            ResolutionPreference.P720 -> 720
        }
        val longSide = shortSide * 16 / 9
        val width = if (displayWidth >= displayHeight) longSide else shortSide
        val height = if (displayWidth >= displayHeight) shortSide else longSide
        return throughService({ ForcedDisplaySizeAction(width, height).apply(it) as String? }, ResolutionApplied(width, height))
    }

    fun clearResolution(): ResolutionResult = throughService({ it.clearForcedDisplaySize() }, ResolutionCleared)

    private fun throughService(call: (RemoteService) -> String?, done: ResolutionResult): ResolutionResult {
        val service = RemoteServiceHolder.currentService()
        if (connection.serviceState.value != ServiceState.Connected || service == null) return ResolutionServiceRequired
        val error = try {
            call(service)
        } catch (failure: RemoteException) {
            failure.message ?: failure.toString()
        }
        return if (error == null) done else ResolutionFailed(PluralStrings.text(error))
    }
}

/**
 * The live preview: the surface the privileged service's virtual display shows its picture on,
 * and, while "Touch preview" is on, the markers (frames) of the touches that landed on it, each
 * kept for a second.
 */
class PreviewController(private val settings: SettingsStore) {
    val status = MutableStateFlow<PreviewResolution?>(null)
    val surface = AtomicReference<Surface?>(null)
    val frames = MutableStateFlow<List<Any?>>(cv0.f)
    var renderJob: Job? = null
    var boundSurface: Surface? = null
        private set
    private var touches = 0L

    private val touchCallback = object : ITouchEventCallback.Stub() {
        override fun onCallback(x: Int, y: Int, action: Int) {
            if (!settings.allowPointerInput.value) return
            val now = System.currentTimeMillis()
            frames.value = frames.value.filter { now - (it as PreviewTouchMarker).createdAtMillis < MARKER_MILLIS } +
                PreviewTouchMarker(touches++, x, y, action, now)
        }
    }

    /** Hands the surface to the service's virtual display, with the touch callback while there is a surface. */
    fun bindSurface(surface: Surface?) {
        boundSurface = surface
        val service = RemoteServiceHolder.currentService() ?: return
        runCatching {
            service.setPreviewSurface(surface)
            service.setTouchCallback(if (surface != null) touchCallback else null)
        }.onFailure { Timber.Forest.k(it, "Preview surface failed") }
    }

    companion object {
        const val MARKER_MILLIS = 1000L
    }
}

/** The app's log files. */
class LogStore

/** Cached downloads and their progress. */
class CacheManager {
    class State {
        var current: Any? = null
        var pending: Any? = null
        val entries = mutableListOf<Any?>()
        var dirty = false
    }

    val state = State()
    val lock = Any()
    val cachedEntries = mutableMapOf<String, Any?>()
    val snapshot = MutableStateFlow<List<Any?>>(cv0.f)
    val progress = MutableStateFlow<Float?>(null)
}

/** The project installation session. */
class SessionTracker {
    val sessions = MutableStateFlow<PiInstallState>(DefaultPiInstallState.INSTANCE)
}

/** The screen state of the foreground capture. */
class ScreenshotState

/** The real size of the device's default display, width to height. */
fun displaySize(context: Context): Pair<Int, Int> {
    val metrics = DisplayMetrics()
    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
    return metrics.widthPixels to metrics.heightPixels
}

/** Whether the sides are in the ratio 16:9, in either orientation. */
fun isSixteenByNine(width: Int, height: Int): Boolean =
    maxOf(width, height).toLong() * 9 == minOf(width, height).toLong() * 16
