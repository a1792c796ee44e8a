package unnamed

import android.view.Surface
import com.cyrelio.maafw.domain.ConfiguredTask
import java.io.File

/**
 * What the screens ask of AutomationViewModel. The task and preset edits carry the fields their
 * edit bodies read; the view model itself reads only those named here. Not sealed, as a Java
 * action (SetEventLevelAction) is one too.
 */
interface UiAction

/** Adds the loaded project's task of this name to the selected run configuration. */
class AddTask(val taskName: String) : UiAction
/** The task edits below name a task of the selected run configuration by its instance id. */
class RemoveTask(val instanceId: String) : UiAction
/** Moves the task by offset places (-1 up, 1 down). */
class MoveTask(val instanceId: String, val offset: Int) : UiAction
class ToggleTask(val instanceId: String, val enabled: Boolean) : UiAction
/** A blank label goes back to the task's own. */
class RenameTask(val instanceId: String, val label: String) : UiAction
class DuplicateTask(val instanceId: String) : UiAction
object ClearTasks : UiAction
/** Selects the task whose options the tasks screen edits; null selects none. */
class SelectTask(val instanceId: String?) : UiAction
/** Puts the task, with the option values set in its dialog, into the selected run configuration. */
class SetTaskOption(val task: ConfiguredTask) : UiAction
/** Sets the values of an input option of the task. */
class SetTaskInput(val instanceId: String, val option: String, val values: Map<String, String>) : UiAction
/** Uses the loaded project's resource of this name. */
class SwitchResource(val name: String) : UiAction
/** Adds the tasks of the loaded project's preset to the selected run configuration. */
class ImportTasks(val preset: PresetDef) : UiAction
/** Uses the loaded project's controller of this name. */
class SelectController(val name: String) : UiAction
/** The preset edits below are those of the run configurations, by id. */
class SelectPreset(val id: String) : UiAction
/** Saves the selected run configuration as a new one of this name, which is then selected. */
class SavePreset(val name: String) : UiAction
/** Applies the loaded project's preset as a new run configuration, which is then selected. */
class LoadPreset(val preset: PresetDef) : UiAction
class DeletePreset(val id: String) : UiAction
class RenamePreset(val id: String, val name: String) : UiAction
/** Puts the configuration's tasks back to their own labels and option values, all enabled. */
class ResetPreset(val id: String) : UiAction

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

val LoadedState.project: LoadedProject get() = info

val RunnerState.status: RunnerPhase get() = phase

/** Whether a run is under way, so editing is refused. */
fun isBusy(phase: RunnerPhase): Boolean = !RunnerPhases.h(phase)
