package unnamed

import kotlin.Unit
import com.cyrelio.maafw.domain.RunConfiguration
import com.cyrelio.maafw.domain.UserConfiguration
import kotlinx.coroutines.CoroutineScope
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
            1 -> withContext(yn0.a) { viewModel.connectionManager.refresh() }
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
 * The edits refused while a run goes on, by kind (0 SetTaskOption … 18 SelectTask): 0 puts a task
 * saved from its dialog into the selected run configuration, 7 applies a preset of the loaded
 * project as a new selected one. The other edits have no screen that sends them; each is logged.
 */
class LockedActionBlock(private val viewModel: AutomationViewModel, private val action: UiAction, private val unused: Any?, private val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        val project = (viewModel.projects.projectState.value as? LoadedState)?.info?.project
        when {
            project == null -> cl4.a.j("%s (edit %d) needs a loaded project", action.javaClass.simpleName, kind)
            action is SetTaskOption -> viewModel.queue.putTask(project.name, action.task)
            action is LoadPreset -> viewModel.queue.add(TaskOptions.createRunConfiguration(project, action.preset.name, null, null))
            else -> cl4.a.j("%s (edit %d) is not handled yet", action.javaClass.simpleName, kind)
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

/** The whole state: the project and its findings, the run configurations, the runner, the backend and the settings. */
class UiStateCombiner(private val viewModel: AutomationViewModel, private val unused: Any?) :
    suspend (ProjectState, UserConfiguration, RunnerState, SessionUiState, SessionUiState) -> SessionUiState {
    override suspend fun invoke(project: ProjectState, configurations: UserConfiguration, runner: RunnerState, connection: SessionUiState, settings: SessionUiState): SessionUiState {
        val entries = configurations.runConfigurations.map { (it as RunConfiguration).let { c -> ConfigurationEntry(c.id, c.name) } }
        return settings.with(
            projectState = project,
            configurationList = entries,
            activeConfiguration = entries.firstOrNull { it.id == configurations.selectedId },
            sessionDiagnostics = (project as? LoadedState)?.info?.issues ?: cv0.f,
            runner = runner,
            systemPermissions = connection.systemPermissions,
            shizukuReadiness = connection.shizukuReadiness,
            remoteAccessGranting = connection.remoteAccessGranting,
            privilegedService = connection.privilegedService,
            remoteAccess = connection.remoteAccess,
        )
    }
}
