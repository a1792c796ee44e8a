package unnamed

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import com.cyrelio.maafw.domain.UserConfiguration
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The project in the app's storage (the folder "pi" under AppPaths.ROOT, where MarkdownRenderer
 * reads the description's images) and its load state:
 * none until a folder with an interface.json is there, then loading, then loaded or failed as
 * InterfaceLoader finds it, with the resource and controller chosen in the user configuration.
 */
class ProjectRepository(private val queue: TaskQueue) : ScriptRepository {
    private val state = MutableStateFlow<ProjectState>(DefaultProjectState.INSTANCE)

    val projectState: StateFlow<ProjectState> = state.asStateFlow()

    val projectDir: File get() = File(AppPaths.ROOT, "pi")

    /** Loads and imports run one at a time, in the order they were asked for. */
    private val lock = Mutex()

    /** Loads the project in the app's storage again; without one the state is "none". */
    suspend fun reload() = lock.withLock { load() }

    /** Replaces the project in the app's storage by a copy of the folder source, then loads it. */
    suspend fun import(source: File) = lock.withLock {
        withContext(Dispatchers.IO) {
            projectDir.deleteRecursively()
            source.copyRecursively(projectDir)
        }
        load()
    }

    /** Uses the loaded project's resource of this name, kept in the user configuration; the state is left as it is otherwise. */
    suspend fun switchResource(name: String) {
        val loaded = state.value as? LoadedState ?: return
        if (loaded.info.project.resources.none { (it as ResourceGroup).name == name }) return
        queue.choose(name, null)
        state.value = LoadedState(LoadedProject(LoadedProject.Resource(name), loaded.info.source, loaded.info.project, loaded.info.issues))
    }

    /** Makes the loaded project's declared controller of this name its device, kept in the user configuration. */
    suspend fun selectController(name: String) {
        val loaded = state.value as? LoadedState ?: return
        val project = loaded.info.project.withDevice(name) ?: return
        queue.choose(null, name)
        state.value = LoadedState(LoadedProject(loaded.info.resource, loaded.info.source, project, loaded.info.issues))
    }

    private suspend fun load() = withContext(Dispatchers.IO) {
        if (!File(projectDir, "interface.json").isFile) {
            state.value = DefaultProjectState.INSTANCE
            return@withContext
        }
        state.value = LoadingState.INSTANCE
        val source = ResourceSource(projectDir)
        val outcome = InterfaceLoader(source).load()
        state.value = if (outcome is ParseSuccess) {
            // The first resource and the declared device are the ones chosen until the user picks another.
            val saved = queue.store.data.first() as UserConfiguration
            val resources = outcome.project.resources.map { it as ResourceGroup }
            val chosen = resources.firstOrNull { it.name == saved.resource } ?: resources.firstOrNull()
            val project = saved.controller?.let { outcome.project.withDevice(it) } ?: outcome.project
            LoadedState(LoadedProject(chosen?.let { LoadedProject.Resource(it.name) }, source, project, outcome.issues))
        } else {
            FailedState((outcome as ParseFailure).issues.map { it.toString() })
        }
    }
}
