package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.cyrelio.maafw.schedule.ScheduleStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The app's settings store as the core module registers it (SettingsStore). */
interface ConfigStore

/** The app's log as the core module registers it (AppLogWriter). */
interface LogManager

/** The user's run configurations as the repositories' module registers them (TaskQueue). */
interface TaskRepository

/** The project as the repositories' module registers it (ProjectRepository). */
interface ScriptRepository

/** The app's update as the repositories' module registers it (UpdateController). */
interface UpdateRepository

/** The device's state as the repositories' module registers it (DeviceStateHolder). */
interface DeviceRepository

/** The connection to the privileged service as the services' module registers it (ConnectionManager). */
interface BridgeService

/** The app's side of runs as the services' module registers it (ScopeOwner). */
interface SessionService

/** The start and stop of runs as the controllers' module registers it (TaskScheduler). */
interface RunController

/** The app-wide scope the core module registers under its qualifier. */
class AppScope

/** The singletons the modules register that nothing asks for yet. */
class PermissionRepository
class FileRepository
class PresetRepository
class OutputService
class ResourceController
class ProcessController
class ProfileController
class EngineController

/**
 * The definitions of the app's Koin modules by number (InitializerDispatcher 4, 22, 23 and 27): a
 * type that the app already holds under another name is the one singleton of that name.
 */
class ServiceFactories(private val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        1 -> AppScope()
        2 -> DispatcherProvider()
        3 -> scope.get<SettingsStore>()
        4 -> CacheManager()
        5 -> WorkLauncher(scope.get(), ScheduleStore(scope.get<Context>()))
        6 -> scope.get<AppLogWriter>()
        18 -> scope.get<TaskQueue>()
        19 -> scope.get<ProjectRepository>()
        20 -> scope.get<UpdateController>()
        21 -> scope.get<DeviceStateHolder>()
        22 -> PermissionRepository()
        23 -> FileRepository()
        24 -> PresetRepository()
        25 -> scope.get<ConnectionManager>()
        26 -> OverlayService()
        27 -> OutputService()
        28 -> scope.get<ScopeOwner>()
        else -> scope.get<TaskScheduler>()
    }
}

/** The definitions of the controllers' module (InitializerDispatcher 27) after RunController's. */
class ControllerFactories(private val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        0 -> ResourceController()
        1 -> ProcessController()
        2 -> ProfileController()
        else -> EngineController()
    }
}

/** A view model that a view model factory's initializer makes (ProviderFactory 11). */
class RegisteredType : ViewModel()

/** The initializers of the view models a view model factory makes, by number (ProviderFactory 11). */
class SerializerFactories(private val kind: Int) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel = RegisteredType()
}
