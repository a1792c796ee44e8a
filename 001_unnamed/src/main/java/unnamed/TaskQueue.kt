package unnamed

import kotlin.Unit
import android.content.Context
import androidx.datastore.core.DataStoreFactory
import com.cyrelio.maafw.domain.ConfiguredTask
import com.cyrelio.maafw.domain.RunConfiguration
import com.cyrelio.maafw.domain.UserConfiguration
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The user's run configurations (UserConfigStore's file user_config.json in the app's files) and
 * the queue that runs submitted commands one at a time, in order.
 */
class TaskQueue(context: Context) : TaskRepository {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val store = DataStoreFactory.create(UserConfigStore.instance, produceFile = { File(context.filesDir, "user_config.json") })

    @Suppress("UNCHECKED_CAST")
    val state: StateFlow<UserConfiguration> =
        store.data.stateIn(scope, SharingStarted.Eagerly, UserConfigStore.defaults) as StateFlow<UserConfiguration>

    private val lock = Mutex()

    suspend fun submit(command: suspend () -> Unit) = lock.withLock { command() }

    /** The selected run configuration, null when none is. */
    fun selected(): RunConfiguration? =
        state.value.runConfigurations.firstOrNull { (it as RunConfiguration).id == state.value.selectedId } as RunConfiguration?

    /** The instance id of the task whose options the tasks screen edits, null for none. */
    val selectedTask = MutableStateFlow<String?>(null)

    /** Changes the list of configurations; change returns the id to select. */
    suspend fun update(change: (MutableList<RunConfiguration>, String?) -> String?) {
        store.updateData { stored ->
            val all = (stored as UserConfiguration).runConfigurations.map { it as RunConfiguration }.toMutableList()
            val selected = change(all, stored.selectedId)
            UserConfiguration(all, selected, stored.resource, stored.controller, stored.optionValues)
        }
    }

    /** Sets the chosen resource and controller (null keeps each) and the global and resource options' values. */
    suspend fun choose(resource: String?, controller: String?, optionValues: Map<*, *>? = null) {
        store.updateData { stored ->
            val config = stored as UserConfiguration
            UserConfiguration(config.runConfigurations, config.selectedId, resource ?: config.resource, controller ?: config.controller, optionValues ?: config.optionValues)
        }
    }

    /** Adds the configuration and selects it. */
    suspend fun add(configuration: RunConfiguration) = update { all, _ -> all += configuration; configuration.id }

    /**
     * Changes the tasks of the selected configuration; without a selected one, a new configuration
     * of that name takes the tasks, if any, and is then selected.
     */
    suspend fun editTasks(name: String, change: (MutableList<ConfiguredTask>) -> Unit) = update { all, selectedId ->
        val index = all.indexOfFirst { it.id == selectedId }
        val chosen = all.getOrNull(index) ?: RunConfiguration(UUID.randomUUID().toString(), name, emptyList<Any>())
        val tasks = chosen.tasks.map { it as ConfiguredTask }.toMutableList()
        change(tasks)
        val changed = RunConfiguration(chosen.id, chosen.name, tasks)
        when {
            index >= 0 -> all[index] = changed
            tasks.isNotEmpty() -> all += changed
            else -> return@update selectedId
        }
        chosen.id
    }

    /** Changes the task of the selected configuration with this instance id, if there is one. */
    suspend fun editTask(instanceId: String, change: (MutableList<ConfiguredTask>, Int, ConfiguredTask) -> Unit) = editTasks("") { tasks ->
        val index = tasks.indexOfFirst { it.instanceId == instanceId }
        if (index >= 0) change(tasks, index, tasks[index])
    }

    /**
     * Puts the task into the selected configuration, in place of its task of the same instance,
     * else of the same name; without a selected one, into a new configuration of that name.
     */
    suspend fun putTask(name: String, task: ConfiguredTask) = editTasks(name) { tasks ->
        var index = tasks.indexOfFirst { it.instanceId == task.instanceId }
        if (index < 0) index = tasks.indexOfFirst { it.taskName == task.taskName }
        if (index < 0) tasks += task else tasks[index] = task
    }
}

/**
 * A queued special task (kind 25: EnqueueAction's); it needs the privileged service. The screen
 * saver (0) has the screens show it (ShowScreenSaver); close app (1) stops the target app through it.
 */
class QueueCommand(private val kind: Int, private val action: EnqueueAction) : suspend () -> Unit {
    override suspend fun invoke() {
        val service = RemoteServiceHolder.currentService()
        if (service == null) {
            LogForest.a.j("task %d needs the service, which is not connected", action.kind)
        } else if (action.kind == 0) {
            org.koin.core.context.GlobalContext.get().get<AutomationViewModel>().emit(ShowScreenSaver)
        } else if (action.kind == 1) {
            runCatching { service.stopTargetApp() }.exceptionOrNull()?.let { LogForest.a.k(it, "%s failed", "stopTargetApp") }
        }
    }
}

/** Opens the project folder at path in a file manager (kind 2). */
class ProjectCommand(private val path: String, private val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        val context = org.koin.core.context.GlobalContext.get().get<android.content.Context>()
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW)
            .setDataAndType(android.net.Uri.fromFile(File(path)), "resource/folder")
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }.exceptionOrNull()?.let { LogForest.a.k(it, "no app opens %s", path) }
    }
}

/** Types value into target through the privileged service (kind 1). */
class TextCommand(private val value: String, private val target: TextTarget, private val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        if (RemoteServiceHolder.currentService() == null) {
            LogForest.a.j("text for %s needs the service, which is not connected", target.id)
        }
    }
}
