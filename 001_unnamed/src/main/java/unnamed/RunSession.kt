package unnamed

import android.content.Context
import com.cyrelio.maafw.RemoteService
import java.util.function.Supplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * The app's side of runs: the runner's state cell and event flow that RunnerCallbackAdapter
 * reports into, and what StartRunTask reads to set the service up (debug mode, display mode,
 * resolution, the app's paths).
 */
class ScopeOwner(context: Context, settings: SettingsStore, @JvmField val runnerState: MutableStateFlow<RunnerState>) : RunContext, RunProgressSource, SessionService {
    @JvmField val events = EventFlow()
    @JvmField val state = StateCell(runnerState)
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    @JvmField val debugMode = BooleanFlag { settings.recordingMode.value }
    @JvmField val displayMode = Supplier<RunMode> { settings.inputMode.value }
    @JvmField val resolutionSetting = Supplier<ResolutionPreference> { settings.screenResolution.value }

    /** The service the run goes on, once its display has started. */
    @JvmField val serviceState = Published<RemoteService?>(null)
    @JvmField val apkPath: String = context.applicationInfo.sourceDir ?: ""
    @JvmField val nativeLibraryDir: String = context.applicationInfo.nativeLibraryDir ?: ""

    /** The task that runs, and how many are done of how many. */
    override val progress = runnerState.map { state ->
        state.activeExecution?.let { RunProgressSource.Progress(it.taskName, "${it.completed}/${it.total}") } ?: RunProgressSource.Progress(null, null)
    }
}

/** The runner's events, as they come. */
class EventFlow : PlanSource {
    private val flow = MutableSharedFlow<Any>(replay = 0, extraBufferCapacity = 256)
    val events: SharedFlow<Any> get() = flow

    fun tryEmit(event: Any): Boolean = flow.tryEmit(event)

    override fun events(): Flow<Any> = flow
}

/** The runner's state, updated atomically. */
class StateCell(val flow: MutableStateFlow<RunnerState>) : CallbackTarget {
    fun getValue(): RunnerState = flow.value

    fun compareAndSet(expected: Any?, updated: Any?): Boolean = flow.compareAndSet(expected as RunnerState, updated as RunnerState)

    /** Sets the state, or only when it still is expected. */
    fun updateState(expected: RunnerState?, value: RunnerState) {
        if (expected == null) flow.value = value else flow.compareAndSet(expected, value)
    }
}

/** A value that is published as it changes. */
class Published<T>(initial: T) {
    val flow = MutableStateFlow(initial)

    fun update(value: T) {
        flow.value = value
    }

    fun get(): T = flow.value
}

/** A run is under way. */
object RunningStatus : RunnerPhase {
    override fun toString() = "Running"
}

/** A run is being set up through the service. */
object StartingStatus : RunnerPhase {
    override fun toString() = "Starting"
}

class TaskStarted(val name: String, val completed: Int, val total: Int)
class AgentConnectedEvent(val status: Int, val code: Int, val message: String)
class AgentOutputEvent(val output: String, val error: Boolean)
class UntypedEvent(val detail: String)
class RawEvent(val name: String, val detail: String)
class FocusMessage(val event: FocusEvent)

/** A message the project's pipeline asks to show ("focus"), where it is to be shown. */
class FocusEvent(val name: String, val message: String, val targets: Set<*>, val trace: Boolean, val fields: Map<String, String>)

enum class DisplayTarget { Log, Toast, Notification }

/** Builds the text fields of an event. */
class MapBuilder : LinkedHashMap<String, String>() {
    fun build(): MapBuilder = this
}

/** A JSON format with the encoding the runner's payloads use. */
class JsonFormat(private val json: Json) {
    fun encode(serializer: KSerializer<Any?>, value: Any?): String = json.encodeToString(serializer, value)

    fun decode(text: String, serializer: KSerializer<Any?>): Any? = json.decodeFromString(serializer, text)
}

object RunnerJson {
    @JvmField val FORMAT = JsonFormat(Json { encodeDefaults = true })
}

object EventJson {
    @JvmField val parser = Json { ignoreUnknownKeys = true }
    @JvmField val format = JsonFormat(parser)
}

object SetsJvmKt {
    @JvmStatic fun setOf(element: Any?): Set<Any?> = java.util.Collections.singleton(element)
}

object CollectionsJvmKt {
    @JvmStatic fun listOf(element: Any?): List<Any?> = java.util.Collections.singletonList(element)
}

object CollectionsKt {
    @JvmStatic fun plus(items: Collection<*>, element: Any?): ArrayList<Any?> = ArrayList<Any?>(items).apply { add(element) }
}

/** One task's end: its name, the failure's detail and whether it succeeded. */
class TaskResult(val name: String, val detail: String?, val success: Boolean)

/** How a run ended, with each task's result. */
sealed class RunResult(@JvmField val taskResults: List<*>) : ExecutionResult
class CompletedResult(results: List<*>) : RunResult(results)
class CancelledResult(results: List<*>) : RunResult(results)
class InterruptedResult(results: List<*>) : RunResult(results)
class FailedResult(val message: UiText, results: List<*>) : RunResult(results)

/** A task as the runner gets it: the name it reports, its entry and its pipeline overrides. */
class TaskEntry(@JvmField val name: String, @JvmField val entry: String, @JvmField val override: List<Any?>)
