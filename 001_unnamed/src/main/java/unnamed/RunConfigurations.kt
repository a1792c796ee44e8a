package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import com.cyrelio.maafw.domain.ConfiguredTask
import com.cyrelio.maafw.domain.RunConfiguration
import com.cyrelio.maafw.domain.UserConfiguration
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The user's run configurations in the app's files (user_config.json, through UserConfigStore),
 * as the tasks screen reads and changes them until the main view model's repository does.
 */
object RunConfigurations {
    private val stores = HashMap<File, DataStore<UserConfiguration>>()

    private fun store(context: Context): DataStore<UserConfiguration> = synchronized(stores) {
        val file = File(context.filesDir, "user_config.json")
        stores.getOrPut(file) {
            @Suppress("UNCHECKED_CAST")
            DataStoreFactory.create(UserConfigStore.instance as Serializer<UserConfiguration>, scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) { file }
        }
    }

    @JvmStatic
    fun load(context: Context): UserConfiguration = runBlocking { store(context).data.first() }

    /** The selected run configuration, or null. */
    @JvmStatic
    fun selected(context: Context): RunConfiguration? {
        val config = load(context)
        return config.runConfigurations.map { it as RunConfiguration }.firstOrNull { it.id == config.selectedId }
    }

    /** Adds the configuration and selects it. */
    @JvmStatic
    fun add(context: Context, configuration: RunConfiguration) {
        runBlocking { store(context).updateData { UserConfiguration(it.runConfigurations + configuration, configuration.id) } }
    }

    /**
     * Puts the task into the selected configuration, in place of its task of the same name;
     * without a selected one, into a new configuration of that name, which is then selected.
     */
    @JvmStatic
    fun putTask(context: Context, name: String, task: ConfiguredTask) {
        runBlocking {
            store(context).updateData { config ->
                val all = config.runConfigurations.map { it as RunConfiguration }
                val chosen = all.firstOrNull { it.id == config.selectedId } ?: RunConfiguration(UUID.randomUUID().toString(), name, emptyList<Any>())
                val tasks = chosen.tasks.map { it as ConfiguredTask }
                val index = tasks.indexOfFirst { it.taskName == task.taskName }
                val changed = RunConfiguration(chosen.id, chosen.name, if (index < 0) tasks + task else tasks.toMutableList().also { it[index] = task })
                UserConfiguration(if (all.any { it.id == chosen.id }) all.map { if (it.id == chosen.id) changed else it } else all + changed, chosen.id)
            }
        }
    }
}
