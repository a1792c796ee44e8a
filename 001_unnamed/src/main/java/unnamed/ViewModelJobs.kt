package unnamed

import kotlin.Unit
import com.cyrelio.maafw.domain.ConfiguredTask
import com.cyrelio.maafw.domain.`OptionValue$Inputs`
import com.cyrelio.maafw.domain.RunConfiguration
import com.cyrelio.maafw.domain.UserConfiguration
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * AutomationViewModel's jobs: 0 handles the actions sent to it in order, 1 checks the backend, 2
 * loads the project already in the app's storage.
 */
class EventCollector(private val viewModel: AutomationViewModel, private val unused: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> for (action in viewModel.commands) viewModel.handle(action)
            1 -> withContext(Dispatchers.Default) { viewModel.connectionManager.refresh() }
            else -> viewModel.projects.reload()
        }
    }
}

/** Job 18: reads the settings back from where they are kept. */
class ViewModelJobs(private val kind: Int, private val unused: Any?, private val viewModel: AutomationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = viewModel.connectionManager.settingsStore
        withContext(SettingsStore.writeContext(store.dispatcherProvider)) { store.reload() }
    }
}

/**
 * The edits refused while a run goes on, by kind (0 SetTaskOption … 18 SelectTask), on the
 * selected run configuration, which the task queue keeps in user_config.json; each needs a loaded
 * project and says so without one.
 */
class LockedActionBlock(private val viewModel: AutomationViewModel, private val action: UiAction, private val unused: Any?, private val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        val project = (viewModel.projects.projectState.value as? LoadedState)?.info?.project
        if (project == null) {
            viewModel.emit(ShowMessage(PluralStrings.resource(com.overflow65537.maafw.punish.R.string.msg_project_not_loaded)))
            return
        }
        val queue = viewModel.queue
        when (action) {
            is SetTaskOption -> queue.putTask(project.name, action.task)
            is SetTaskInput -> queue.editTask(action.instanceId) { tasks, i, task ->
                tasks[i] = ConfiguredTask.copy(task, false, task.optionValues + (action.option to `OptionValue$Inputs`(action.values)), null, null, 2 or 8 or 16)
            }
            is SwitchResource -> viewModel.projects.switchResource(action.name)
            is ImportTasks -> Alignments.createRunConfiguration(project, action.preset.name, null, null)?.let { made ->
                queue.editTasks(project.name) { it.addAll(made.tasks.map { task -> task as ConfiguredTask }) }
            }
            is SelectController -> viewModel.projects.selectController(action.name)
            is SelectPreset -> queue.update { all, selected -> if (all.any { it.id == action.id }) action.id else selected }
            is SavePreset -> if (action.name.isNotBlank()) queue.update { all, selected ->
                val tasks = all.firstOrNull { it.id == selected }?.tasks ?: emptyList<Any>()
                RunConfiguration(UUID.randomUUID().toString(), action.name.trim(), tasks).also { all += it }.id
            }
            is LoadPreset -> Alignments.createRunConfiguration(project, action.preset.name, null, null)?.let { queue.add(it) }
            is DeletePreset -> queue.update { all, selected ->
                all.removeAll { it.id == action.id }
                if (selected == action.id) all.firstOrNull()?.id else selected
            }
            is RenamePreset -> if (action.name.isNotBlank()) queue.update { all, selected ->
                all.replaceAll { if (it.id == action.id) RunConfiguration(it.id, action.name.trim(), it.tasks) else it }
                selected
            }
            is ResetPreset -> queue.update { all, selected ->
                all.replaceAll { configuration ->
                    if (configuration.id != action.id) configuration
                    else RunConfiguration(configuration.id, configuration.name, configuration.tasks.map { ConfiguredTask.copy(it as ConfiguredTask, true, emptyMap<Any, Any>(), null, null, 16) })
                }
                selected
            }
            is AddTask -> if (project.tasks.any { (it as TaskDef).name == action.taskName }) {
                queue.editTasks(project.name) { it += ConfiguredTask(action.taskName, true, emptyMap<Any, Any>(), 24) }
            }
            is RemoveTask -> queue.editTask(action.instanceId) { tasks, i, _ -> tasks.removeAt(i) }
            is MoveTask -> queue.editTask(action.instanceId) { tasks, i, _ ->
                if (i + action.offset in tasks.indices) tasks.add(i + action.offset, tasks.removeAt(i))
            }
            is ToggleTask -> queue.editTask(action.instanceId) { tasks, i, task ->
                tasks[i] = ConfiguredTask.copy(task, action.enabled, null, null, null, 4 or 8 or 16)
            }
            is RenameTask -> queue.editTask(action.instanceId) { tasks, i, task ->
                tasks[i] = ConfiguredTask.copy(task, false, null, action.label.trim().ifEmpty { null }, null, 2 or 4 or 16)
            }
            is DuplicateTask -> queue.editTask(action.instanceId) { tasks, i, task ->
                tasks.add(i + 1, ConfiguredTask.copy(task, false, null, null, UUID.randomUUID().toString(), 2 or 4 or 8))
            }
            ClearTasks -> queue.editTasks(project.name) { it.clear() }
            is SelectTask -> queue.selectedTask.value = action.instanceId
            else -> Unit
        }
    }
}

/** Kind 1: imports the project folder of an ImportProject into the app's storage and loads it. */
class AppActionBlock(private val kind: Int, private val unused: Any?, private val action: ImportProject) : suspend () -> Unit {
    override suspend fun invoke() {
        GlobalContext.get().get<ProjectRepository>().import(action.source)
    }
}

/** Loads the project again: kind 0 the whole project, 1 for its resources, which come with it. */
class ProjectReloadBlock(private val viewModel: AutomationViewModel, private val unused: Any?, private val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.projects.reload()
    }
}

/** The backend's part of the state: permissions, Shizuku or root, access and the service link. */
class ConnectionStateCombiner(private val unused: Any?) :
    suspend (SystemPermissions, ShizukuReadiness, Boolean, PrivilegedServiceState, RemoteAccessState) -> SessionUiState {
    override suspend fun invoke(permissions: SystemPermissions, readiness: ShizukuReadiness, granting: Boolean, service: PrivilegedServiceState, access: RemoteAccessState) =
        SessionUiState().with(systemPermissions = permissions, shizukuReadiness = readiness, remoteAccessGranting = granting, privilegedService = service, remoteAccess = access)
}

/** The run mode, overlay, theme and resolution settings. */
class ControlSettingsCombiner(private val unused: Any?) :
    suspend (RunMode, OverlayControlMode, ThemeMode, ThemeStyle, ResolutionPreference) -> SessionUiState {
    override suspend fun invoke(runMode: RunMode, overlay: OverlayControlMode, themeMode: ThemeMode, themeStyle: ThemeStyle, resolution: ResolutionPreference) =
        SessionUiState().with(runMode = runMode, overlayControlMode = overlay, themeMode = themeMode, themeStyle = themeStyle, resolutionPreference = resolution)
}

/** Waking and unlocking before a run, closing the app after it. */
class PokeSettingsCombiner private constructor() : suspend (Boolean, Boolean) -> SessionUiState {
    override suspend fun invoke(wakeUnlock: Boolean, closeApp: Boolean) =
        SessionUiState().with(wakeUnlockEnabled = wakeUnlock, closeAppAfterTask = closeApp)

    companion object {
        @JvmField
        val INSTANCE = PokeSettingsCombiner()
    }
}

/** The screen saver, the unlock credential and debug mode. */
class PreviewSettingsCombiner private constructor() : suspend (Boolean, String, Boolean) -> SessionUiState {
    override suspend fun invoke(screenSaver: Boolean, credential: String, debug: Boolean) =
        SessionUiState().with(screenSaverEnabled = screenSaver, wakeCredential = credential, debugMode = debug)

    companion object {
        @JvmField
        val INSTANCE = PreviewSettingsCombiner()
    }
}

/**
 * Joins two parts of the state, by kind: 1 the preview settings into the others, 2 touch preview
 * into the control settings, 3 the wake and close settings into them, 4 the watchdog's state and 5
 * the project installation into the whole.
 */
class StateMerger(private val arity: Int, private val unused: Any?, private val kind: Int) : suspend (SessionUiState, Any?) -> SessionUiState {
    override suspend fun invoke(state: SessionUiState, other: Any?): SessionUiState = when (kind) {
        1 -> (other as SessionUiState).let { state.with(screenSaverEnabled = it.screenSaverEnabled, wakeCredential = it.wakeCredential, debugMode = it.debugMode) }
        2 -> state.with(touchPreviewEnabled = other as Boolean)
        3 -> (other as SessionUiState).let { state.with(wakeUnlockEnabled = it.wakeUnlockEnabled, closeAppAfterTask = it.closeAppAfterTask) }
        4 -> state.with(watchdogState = other as WatchdogState)
        else -> state.with(piInstallState = other as PiInstallState)
    }
}

/**
 * The whole state: the project and its findings, its global options and the chosen resource's
 * options with the values of the user configuration, the run configurations, the runner, the
 * backend and the settings.
 */
class UiStateCombiner(private val viewModel: AutomationViewModel, private val unused: Any?) :
    suspend (ProjectState, UserConfiguration, RunnerState, SessionUiState, SessionUiState) -> SessionUiState {
    override suspend fun invoke(project: ProjectState, configurations: UserConfiguration, runner: RunnerState, connection: SessionUiState, settings: SessionUiState): SessionUiState {
        val entries = configurations.runConfigurations.map { (it as RunConfiguration).let { c -> ConfigurationEntry(c.id, c.name) } }
        val info = (project as? LoadedState)?.info
        val resource = info?.project?.resources?.map { it as ResourceGroup }?.firstOrNull { it.name == info.resource?.name }
        return settings.with(
            projectState = project,
            globalOptions = info?.let { Alignments.buildRootOptions(it.project, it.project.globalOptions, configurations.optionValues, resource?.name) } ?: emptyList<Any?>(),
            resourceOptions = resource?.let { Alignments.buildRootOptions(info.project, it.options, configurations.optionValues, it.name) } ?: emptyList<Any?>(),
            configurationList = entries,
            activeConfiguration = entries.firstOrNull { it.id == configurations.selectedId },
            sessionDiagnostics = (project as? LoadedState)?.info?.issues ?: emptyList<Any?>(),
            runner = runner,
            systemPermissions = connection.systemPermissions,
            shizukuReadiness = connection.shizukuReadiness,
            remoteAccessGranting = connection.remoteAccessGranting,
            privilegedService = connection.privilegedService,
            remoteAccess = connection.remoteAccess,
        )
    }
}
