package unnamed

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The project in the app's storage (the folder "project" under AppPaths.ROOT) and its load state:
 * none until a folder with an interface.json is there, then loading, then loaded or failed as
 * InterfaceLoader finds it.
 */
class ProjectRepository {
    private val state = MutableStateFlow<ProjectState>(DefaultProjectState.INSTANCE)

    val projectState: StateFlow<ProjectState> = state.asStateFlow()

    val projectDir: File get() = File(AppPaths.ROOT, "project")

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

    private suspend fun load() = withContext(Dispatchers.IO) {
        if (!File(projectDir, "interface.json").isFile) {
            state.value = DefaultProjectState.INSTANCE
            return@withContext
        }
        state.value = LoadingState.INSTANCE
        val source = ResourceSource(projectDir)
        val outcome = InterfaceLoader(source).load()
        state.value = if (outcome is ParseSuccess) {
            // The first resource is the one chosen until the user picks another.
            val first = outcome.project.resources.firstOrNull() as ResourceGroup?
            LoadedState(ProjectInfo2(first?.let { ProjectInfo2.Resource(it.name) }, source, outcome.project, outcome.issues))
        } else {
            FailedState((outcome as ParseFailure).issues.map { it.toString() })
        }
    }
}
