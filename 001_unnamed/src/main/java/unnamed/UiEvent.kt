package unnamed

/** One-off things the view model asks the screens to do (ShowMessage among them). */
interface UiEvent

object RequestOverlayPermission : UiEvent
object ShowScreenSaver : UiEvent
object OpenLogScreen : UiEvent
object OpenProjectPicker : UiEvent
object OpenLogExport : UiEvent
class PackageMissing(val target: TargetPackage) : UiEvent
class ShowTaskChecks(val checks: List<TaskCheck>) : UiEvent
object StartForegroundCapture : UiEvent

enum class CheckLevel { Info, Warning, Error }

/** One finding of the checks made before a run. */
class TaskCheck(val level: CheckLevel, val message: EventPayload)

sealed interface ResolutionResult
class ResolutionApplied(val width: Int, val height: Int) : ResolutionResult
object ResolutionCleared : ResolutionResult
object ResolutionServiceRequired : ResolutionResult
class ResolutionFailed(val message: EventPayload) : ResolutionResult

/** Why a run starts. */
sealed interface StartTrigger
object ManualStart : StartTrigger

sealed interface StartResult
object AlreadyRunning : StartResult
object StartPending : StartResult
object ProjectNotLoaded : StartResult
object NoExecutableTasks : StartResult
object ConfigurationMissing : StartResult
class TasksStarted(val checks: List<TaskCheck>) : StartResult
class CannotStart(val reason: String) : StartResult
class StartFailed(val message: EventPayload) : StartResult

sealed interface StopResult
object TasksStopped : StopResult
class StopFailed(val reason: String) : StopResult

class BackendError(val detail: String)

sealed interface ConnectResult
object BackendConnected : ConnectResult
object BackendAlreadyConnected : ConnectResult
class BackendUnavailable(val error: BackendError) : ConnectResult
class BindServiceFailed(val reason: String) : ConnectResult
class BackendAuthRejected(val error: BackendError) : ConnectResult

/** Overlay start summary: how many checks there were and how many of them are errors. */
fun scheduleSummary(total: Int, errors: Int): EventPayload = FlowUtils.summary(total, errors)
