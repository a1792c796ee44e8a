package unnamed

import android.content.Context
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * The app's Koin modules as far as the main view model and home need them: the view model's
 * collaborators as singletons, and the view model, which lives as long as the app.
 */
object AppModules {
    fun modules(context: Context) = module {
        single { context }
        single { DispatcherProvider() }
        single { SettingsStore(get(), get()) }
        single { ProjectRepository() }
        single { TaskQueue() }
        single { DeviceStateHolder() }
        single { ConnectionManager(get(), get()) }
        single { TaskScheduler(get(), get(), get(), get(), get()) }
        single { PreviewController() }
        single { RemoteServiceHolder() }
        single { DisplayController(get(), get()) }
        single { LogStore() }
        single { CacheManager() }
        single { SessionTracker() }
        single {
            AutomationViewModel(
                get(), get(), get(), get(), get(), get<ConnectionManager>(), get(), get(),
                get<SettingsStore>(), get(), get(), get(),
            )
        }
    }

    @JvmStatic
    fun start(context: Context) {
        startKoin { modules(modules(context)) }
    }

    @JvmStatic
    fun stop() = stopKoin()
}
