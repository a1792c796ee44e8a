package unnamed

import kotlin.Unit
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch

/** Alignments' preferences serializer as DataStore's serializer of a file. */
object PreferencesFileSerializer : Serializer<Preferences> {
    override val defaultValue: Preferences get() = Alignments.typeTwo.createDefault() as Preferences

    override suspend fun readFrom(input: InputStream): Preferences = Alignments.typeTwo.readFrom(input as FileInputStream) as Preferences

    override suspend fun writeTo(t: Preferences, output: OutputStream) {
        Alignments.typeTwo.writeTo(t, object : OutputSink() {
            override fun write(b: Int) = output.write(b)
        }, null)
    }
}

/** A DataStore of preferences in one file (one per file, as DataStore needs): its data, and edits of a mutable copy. */
class PreferencesDataStore(file: File) {
    private val store: DataStore<Preferences> = synchronized(stores) {
        stores.getOrPut(file.absolutePath) { DataStoreFactory.create(PreferencesFileSerializer, produceFile = { file }) }
    }

    companion object {
        private val stores = HashMap<String, DataStore<Preferences>>()
    }

    val data: DataFlow get() = DataFlow(store.data)

    /** The change edits a mutable copy of the current preferences, which is then frozen and stored. */
    suspend fun edit(change: (Preferences) -> Unit) {
        store.updateData { current -> CopyStateCoroutine(current, { CopyStateCoroutine(it, { change(it) }, 1) }, 0)!! }
    }
}

/** The preferences a store's data gives, one value after each change. */
class DataFlow(flow: kotlinx.coroutines.flow.Flow<Preferences>) : kotlinx.coroutines.flow.Flow<Preferences> by flow

/** preferencesDataStore(name): the one settings store of the app's files, made on first use. */
class PreferenceStoreDelegate(val name: String) {
    private val stores = HashMap<File, SettingsStore>()

    @Synchronized
    fun getValue(context: Context): SettingsStore {
        // one store for the app's files: an activity's context (with its own locales) reaches the same one
        return stores.getOrPut(context.filesDir) { SettingsStore(context.applicationContext ?: context, DispatcherProvider()) }
    }
}

/** AppSettings' companion: the settings store of a context. */
class SettingsCompanion {
    companion object {
        @JvmStatic
        fun getDataStore(companion: SettingsCompanion, context: Context): Any = AppSettings.DATA_STORE.getValue(context)
    }
}

/** A job whose children fail alone. */
class JobHandle(job: CompletableJob = SupervisorJob()) : CompletableJob by job

object IoDispatcher {
    @JvmField
    val shared: CoroutineDispatcher = Dispatchers.IO
}

/** A dispatcher of the pool. */
class DispatcherBase(val dispatcher: CoroutineDispatcher)

object DispatcherPool {
    @JvmField
    val defaultDispatcher = DispatcherBase(Dispatchers.Default)
}

/** A coroutine scope of the context. */
class TaskScope(override val coroutineContext: CoroutineContext) : CoroutineScope

/** What a flow that fails to read gives instead: empty preferences for an unreadable file. */
class FlowErrorHandler(private val kind: Int, private val unused: Any?, private val flags: Int) {
    suspend fun handle(collector: FlowCollector<Preferences>, error: Throwable) {
        if (error !is IOException) throw error
        collector.emit(Alignments.typeTwo.createDefault() as Preferences)
    }
}

/** The data flow with its read errors handled. */
class Flow(data: kotlinx.coroutines.flow.Flow<Preferences>, handler: FlowErrorHandler, kind: Int) :
    kotlinx.coroutines.flow.Flow<Preferences> by data.catch({ handler.handle(this, it) })

/** A flow of values of any type. */
interface SuspendingFlow : kotlinx.coroutines.flow.Flow<Any?>

/** Hands each value on to [downstream] as it comes. */
class SafeCollector(downstream: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> by downstream

/** The app's settings as StateTransformCollector reads them from the store, in the order of its arguments. */
class ServiceConfig(vararg val values: Any)

/** A settings holder as a read-only state flow. */
class StateView(holder: ProgressChannel) : StateFlow<Any?> by (holder.flow as MutableStateFlow<Any?>).asStateFlow()

object StateHolders {
    @JvmStatic
    fun create(initial: Any?): ProgressChannel = ProgressChannel(initial)
}

/** What the run's steps are given: the app's settings. */
interface TaskContext

/**
 * Keeps AppSettings' holders at the stored values: on each change of the store, every setting
 * takes the value its repository reads (the stored one, or its default); enabled is set once the
 * store was read.
 */
class PollTask(private val kind: Int, private val unused: Any?, private val settings: AppSettings) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val s = settings
        // in ServiceConfig's order
        val holders = listOf(
            s.backendType, s.autoRestart, s.shizukuPackage, s.keepRunning, s.startupMode, s.overlayStyle, s.screenSaver,
            s.closeTargetApp, s.confirmExit, s.deviceModel, s.autoCheckUpdate, s.themeMode, s.updateSource, s.telemetryEnabled,
            s.lastVersion, s.showChangelog, s.downloadMirror, s.releaseChannel, s.customToken, s.customUrl,
        )
        val defaults = holders.map { it.value }
        s.repository.collect { config ->
            (config as ServiceConfig).values.forEachIndexed { index, value ->
                val default = defaults[index]
                holders[index].update(null, when (default) {
                    is Enum<*> -> default.javaClass.enumConstants.firstOrNull { (it as Enum<*>).name == value } ?: default
                    is Boolean -> value.toString().toBoolean()
                    else -> value
                })
            }
            s.enabled.update(null, true)
        }
    }
}
