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
import com.cyrelio.maafw.domain.ConfiguredTask
import com.cyrelio.maafw.domain.RunConfiguration
import com.cyrelio.maafw.domain.`OptionValue$MultipleCases`
import com.cyrelio.maafw.domain.`OptionValue$SingleCase`
import com.cyrelio.maafw.runner.RunLogKind
import com.cyrelio.maafw.runner.RunSessionOutcome
import com.cyrelio.maafw.service.RunForegroundService
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonPrimitive
import unnamed.LogForest as Timber

/** The runner's state on the device, and stopping a run. */
class DeviceStateHolder : DeviceRepository {
    val runState = MutableStateFlow(RunnerState(null, 7))

    fun stopTasks(): StopResult {
        if (!isBusy(runState.value.status)) return TasksStopped
        // A stop while the run starts is sent again once the service has accepted it (StartRunTask).
        runState.update { if (it.phase == StartingStatus) RunnerState.copyState(it, RunningStatus, null, 2) else it }
        val service = RemoteServiceHolder.currentService() ?: return StopFailed(ServiceState.Disconnected.name)
        return service.stopRun()?.let { StopFailed(it) } ?: TasksStopped
    }
}

/**
 * Starts the selected run configuration of the loaded project: refused while a run goes on,
 * without a project, without a configuration or enabled tasks, without the privileged service, and
 * by a step before the run (steps). A started run is followed to its end: its events go into the
 * run's log and to the steps' parts in it, and its result closes the log and is reported.
 */
class TaskScheduler(
    private val context: Context,
    private val projects: ProjectRepository,
    private val queue: TaskQueue,
    private val deviceState: DeviceStateHolder,
    private val connection: ConnectionManager,
    private val owner: ScopeOwner,
    private val runLogger: RunSessionLogger,
    private val notifier: RunNotifier,
    private val steps: TaskSteps,
) : RunCoordinator, RunController {
    private var runJobs: Job? = null
    private var runParts = emptyList<HandlerCallback>()

    suspend fun startTasks(trigger: StartTrigger): StartResult {
        if (isBusy(deviceState.runState.value.status)) return AlreadyRunning
        val loaded = projects.projectState.value as? LoadedState ?: return ProjectNotLoaded
        // a schedule starts its strategy's configuration, the Run control the selected one
        val configuration = (if (trigger is WakeTrigger) queue.state.value.runConfigurations.firstOrNull { (it as RunConfiguration).id == trigger.strategy.configurationId } as RunConfiguration? else queue.selected())
            ?: return ConfigurationMissing
        val project = loaded.info.project
        val defs = project.tasks.associateBy { (it as TaskDef).name }
        val enabled = configuration.tasks.map { it as ConfiguredTask }.filter { it.enabled && defs[it.taskName] != null }
        if (enabled.isEmpty()) return NoExecutableTasks
        val service = RemoteServiceHolder.currentService()
        if (connection.serviceState.value != ServiceState.Connected || service == null) {
            return CannotStart(context.getString(R.string.foreground_service_required))
        }
        val runId = UUID.randomUUID().toString()
        val tasks = enabled.map { entry(it, defs.getValue(it.taskName) as TaskDef, project) }
        val request = StartRequest(
            StartRequest.Session(runId), tasks.map { StartRequest.Item(it.name) }, StartRequest.Bundle(resourcePaths(loaded)),
            tasks, project.agents.map { it as AgentDef }, emptyMap(),
        )
        val state = deviceState.runState
        state.value = RunnerState(StartingStatus, Execution(runId, null, 0, tasks.size, emptyList<Any>()), null)
        runLogger.start(request)
        RunForegroundService.show(context, context.getString(R.string.home_run_starting))
        val (parts, refusal) = withContext(Dispatchers.IO) {
            steps.beforeDispatch(TaskInput(trigger, owner.displayMode.get(), null, runLogger))
        }
        // The run's log and its end are followed before it starts, so that no event is missed.
        val jobs = Job()
        runJobs = jobs
        runParts = parts
        StartRunTask(this, owner.events, request, owner.state, null, 0).invoke(CoroutineScope(owner.scope.coroutineContext + jobs), null)
        service.setRunnerCallback(RunnerCallbackAdapter(owner))
        val message = refusal ?: withContext(Dispatchers.IO) {
            StartRunTask(owner, request, File(loaded.info.source!!.path), runId, null, 2).invoke(service, null)
        }
        if (message != null) {
            jobs.cancel()
            RunForegroundService.stop(context)
            state.value = RunnerState(null, 7)
            runLogger.log(RunLogKind.Error, message as EventPayload)
            runLogger.stop(RunSessionOutcome.Failed)
            return StartFailed(message)
        }
        state.update { if (it.phase == StartingStatus) RunnerState.copyState(it, RunningStatus, null, 2) else it }
        for (part in parts) CoroutineScope(owner.scope.coroutineContext + jobs).launch { part.invoke(RunStarted) }
        // the run's log names the app the run's watchdog follows
        val app = withContext(Dispatchers.IO) { WatchdogQuery.appLabel() }
        runLogger.log(RunLogKind.Info, PluralStrings.resource(R.string.run_log_app, PluralStrings.resolve(app, context.resources)))
        return TasksStarted(emptyList())
    }

    /** Logs the run's events as they come. */
    override suspend fun follow(source: PlanSource, payload: ActionPayload) {
        source.events().collect { event ->
            when (event) {
                is TaskStarted -> {
                    val text = PluralStrings.resource(R.string.run_log_task_started, event.name, event.completed + 1, event.total)
                    runLogger.log(RunLogKind.Info, text)
                    RunForegroundService.show(context, PluralStrings.resolve(text, context.resources))
                }
                is FocusMessage -> runLogger.log(RunLogKind.Focus, PluralStrings.text(event.event.message))
                is AgentOutputEvent -> runLogger.log(if (event.error) RunLogKind.AgentError else RunLogKind.Agent, PluralStrings.text(event.output))
                is AgentConnectedEvent -> runLogger.log(RunLogKind.Agent, PluralStrings.text(event.message))
                is RawEvent -> runLogger.log(RunLogKind.Verbose, PluralStrings.text(event.name + " " + event.detail))
            }
        }
    }

    /** At the run's end: each task's result and the run's go into its log, which closes, and the result is reported. */
    override suspend fun finish(target: CallbackTarget) {
        val ended = (target as StateCell).flow.first { it.phase == InitialPhase.INSTANCE && it.latestResult != null }
        val result = ended.latestResult as RunResult
        val tasks = result.taskResults.map { it as TaskResult }
        for (task in tasks) {
            if (task.success) {
                runLogger.log(RunLogKind.Info, PluralStrings.resource(R.string.run_log_task_succeeded, task.name))
            } else {
                runLogger.log(RunLogKind.Error, PluralStrings.resource(R.string.run_log_task_failed, task.name, task.detail ?: ""))
            }
        }
        runLogger.log(if (result is CompletedResult) RunLogKind.Info else RunLogKind.Error, resultText(result))
        runLogger.stop(
            when (result) {
                is CompletedResult -> RunSessionOutcome.Completed
                is CancelledResult -> RunSessionOutcome.Cancelled
                is InterruptedResult -> RunSessionOutcome.Interrupted
                is FailedResult -> RunSessionOutcome.Failed
            },
        )
        val outcome = when {
            result is CancelledResult -> RunCancelled
            result is CompletedResult && tasks.all { it.success } -> RunCompleted(tasks.map { it.name })
            tasks.isNotEmpty() -> RunPartial(tasks.map { TaskOutcome(it.name, it.success) })
            else -> RunFailed((result as? FailedResult)?.message ?: PluralStrings.resource(R.string.msg_fail_default))
        }
        RunForegroundService.stop(context)
        val finished = RunFinished(outcome)
        for (part in runParts) runCatching { part.invoke(finished) }.exceptionOrNull()?.let { Timber.a.k(it, "run step failed") }
        notifier.reportRunResult(finished)
        runJobs?.cancel()
    }
}

/** How a run ended, as home and the run's log tell it. */
fun resultText(result: RunResult): EventPayload = when (result) {
    is CompletedResult -> PluralStrings.resource(R.string.run_result_completed)
    is CancelledResult -> PluralStrings.resource(R.string.run_result_cancelled)
    is InterruptedResult -> PluralStrings.resource(R.string.run_result_interrupted)
    is FailedResult -> PluralStrings.resource(R.string.run_result_failed, result.message)
}

/** A configured task as the runner gets it: its entry, and the overrides of the task and of its options' chosen cases. */
private fun entry(task: ConfiguredTask, def: TaskDef, project: ProjectInfo): TaskEntry {
    val overrides = mutableListOf<Any?>()
    def.raw["pipeline_override"]?.let { overrides += it }
    for (name in def.options) {
        val option = project.optionDefs[name] as? ChoiceOptionDef ?: continue
        val chosen = when (val value = task.optionValues[name]) {
            is `OptionValue$SingleCase` -> listOf(value.caseValue)
            is `OptionValue$MultipleCases` -> value.cases
            else -> listOfNotNull(option.defaultCase)
        }
        for (case in option.cases.map { it as OptionCase }) if (case.name in chosen) case.raw["pipeline_override"]?.let { overrides += it }
    }
    return TaskEntry(task.taskName, (def.raw["entry"] as? JsonPrimitive)?.content ?: def.name, overrides)
}

/** The chosen resource's bundle folders, relative to the project's folder. */
private fun resourcePaths(loaded: LoadedState): List<String> {
    val resources = loaded.info.project.resources.map { it as ResourceGroup }
    val chosen = resources.firstOrNull { it.name == loaded.info.resource?.name } ?: resources.firstOrNull()
    return chosen?.paths?.map { (it as String).replace("{PROJECT_DIR}", ".") } ?: emptyList()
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
        return throughService({ SuspendTask2(12, null, ForcedDisplaySizeAction(width, height)).invoke(it, null) as String? }, ResolutionApplied(width, height))
    }

    fun clearResolution(): ResolutionResult = throughService({ ActionDispatcher(28).invoke(it) as String? }, ResolutionCleared)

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
    val frames = MutableStateFlow<List<Any?>>(emptyList())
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
    val snapshot = MutableStateFlow<List<Any?>>(emptyList())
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
