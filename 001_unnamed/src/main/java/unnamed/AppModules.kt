package unnamed

import android.content.Context
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import com.cyrelio.maafw.notification.provider.notificationProviders

/**
 * The app's Koin modules: the code's own, InitializerDispatcher 4 (the core singletons, among them
 * WorkLauncher, made at the start as it sets the schedules' alarms), 22 (repositories), 23
 * (services) and 27 (controllers, SharedObjectHolder's); and the view model's other collaborators,
 * whose module the code numbers ServiceFactories 7 to 17 but does not hold; the view model, which
 * lives as long as the app; the app log's writer, the run logs' parser and exporter, and the run
 * log archive's view model (one per visit).
 */
object AppModules {
    private fun dispatched(kind: Int) = module { InitializerDispatcher(kind).apply(this) }

    fun modules(context: Context) = module {
        single { context }
        single { AppSettings.DATA_STORE.getValue(get()) }
        single { AppSettings(get()) }
        single { ProjectRepository(get()) }
        single { TaskQueue(get()) }
        single { DeviceStateHolder() }
        single { ConnectionManager(get(), get()) }
        single { ScopeOwner(get(), get(), get<DeviceStateHolder>().runState) }
        single {
            val settings = get<SettingsStore>()
            RunSessionLogger(
                get<ScopeOwner>(), get<ScopeOwner>(), get(),
                { PluralStrings.resolve(it, context.resources) }, { settings.recordingMode.value }, get<ScopeOwner>().scope,
            )
        }
        single { TaskScheduler(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        single { TaskSteps(get(), get(), get()) }
        single { PreviewController(get()) }
        single { RemoteServiceHolder() }
        single { DisplayController(get(), get()) }
        single { LogStore() }
        single { SessionTracker() }
        single { AppLogWriter.INSTANCE }
        single { RunFileParser() }
        single { RunExporter(get()) }
        factory { ItemsViewModel(get()) }
        single { NotificationSettingsStore(get()) }
        single { NotificationForwarder(get(), notificationProviders()) }
        single { NotificationPoster(get(), get()) }
        single { TextResolver(get()) }
        single { ServiceHolder(get()) }
        single { RunNotifier(get(), get(), get(), get(), get(), get()) }
        single { UpdateController(get(), get(), get()) }
        single {
            AutomationViewModel(
                get(), get(), get(), get(), get(), get<ConnectionManager>(), get(), get(),
                get<SettingsStore>(), get(), get(), get(),
            )
        }
    }

    @JvmStatic
    fun start(context: Context) {
        startKoin {
            modules(dispatched(4), dispatched(22), dispatched(23), SharedObjectHolder.sharedInstance, modules(context))
        }.koin.get<WorkLauncher>()
    }

    @JvmStatic
    fun stop() = stopKoin()
}
