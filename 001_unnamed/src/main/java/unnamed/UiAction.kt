package unnamed

import android.view.Surface
import com.cyrelio.maafw.domain.ConfiguredTask
import java.io.File

/**
 * What the screens ask of AutomationViewModel. The task and preset edits carry the fields their
 * edit bodies read; the view model itself reads only those named here.
 */
sealed interface UiAction

class AddTask : UiAction
class RemoveTask : UiAction
class MoveTask : UiAction
class ToggleTask : UiAction
class RenameTask : UiAction
class DuplicateTask : UiAction
class ClearTasks : UiAction
class SelectTask : UiAction
/** Puts the task, with the option values set in its dialog, into the selected run configuration. */
class SetTaskOption(val task: ConfiguredTask) : UiAction
class SetTaskInput : UiAction
class SwitchResource : UiAction
class ImportTasks : UiAction
class SelectController : UiAction
class SelectPreset : UiAction
class SavePreset : UiAction
/** Applies the loaded project's preset as a new run configuration, which is then selected. */
class LoadPreset(val preset: PresetDef) : UiAction
class DeletePreset : UiAction
class RenamePreset : UiAction
class ResetPreset : UiAction

/** A special task (screen saver, close the target app) for the task queue. */
class EnqueueAction(val kind: Int) : UiAction

class SetOverlayEnabled(val enabled: Boolean) : UiAction
class SetDisplayOption(val option: Enum<*>) : UiAction
class SetAutoLaunch(val enabled: Boolean) : UiAction
class SetNumericSetting(val value: String) : UiAction
class SetKeepScreenOn(val enabled: Boolean) : UiAction
class SetDebugLogging(val enabled: Boolean) : UiAction
class SetNotifications(val enabled: Boolean) : UiAction
class SetVibration(val enabled: Boolean) : UiAction

object StartForeground : UiAction
object ApplyResolution : UiAction
object ClearResolution : UiAction
object OpenLogs : UiAction
object StopVirtualDisplay : UiAction

/** Copies the project folder at source into the app's storage and loads it. */
class ImportProject(val source: File) : UiAction

object ReloadProject : UiAction
object OpenProjectFolder : UiAction
object ReloadResources : UiAction
class StartTasks(val target: RunnerTarget) : UiAction
object StopTasks : UiAction
class AttachSurface(val surface: Surface) : UiAction
object DetachSurface : UiAction
class PreviewTouch(val action: TouchAction, val x: Float, val y: Float) : UiAction
object Reconnect : UiAction
object Connect : UiAction
object ReloadSettings : UiAction
object PickProject : UiAction
object ExportLogs : UiAction
class CheckPackage(val target: TargetPackage) : UiAction
object Disconnect : UiAction
object ClearCache : UiAction

enum class RunnerTarget { InApp, Overlay }

enum class TouchAction { Down, Move, Up }

/** An app the runner drives, by its package name. */
class TargetPackage(val packageName: String)

/** Where sendText types its text. */
class TextTarget(val id: String)

typealias RunnerMode = RunMode

typealias ServiceState = PrivilegedServiceState

typealias AutomationUiState = SessionUiState

typealias ProjectLoaded = LoadedState

val LoadedState.project: ProjectInfo2 get() = info

val RunnerState.status: RunnerPhase get() = phase

/** Whether a run is under way, so editing is refused. */
fun isBusy(phase: RunnerPhase): Boolean = !s93.h(phase)
