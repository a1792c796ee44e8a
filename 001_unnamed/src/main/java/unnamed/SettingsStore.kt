package unnamed

import kotlin.Unit
import android.content.Context
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

/** The dispatchers the app's stores write on. */
class DispatcherProvider {
    val io: CoroutineDispatcher = Dispatchers.IO
}

/** The settings the view model reads. */
interface Settings {
    val inputMode: StateFlow<RunMode>
}

/**
 * The app's settings the view model and home show, each a state that is kept in the app's
 * DataStore preferences (app_settings.preferences_pb, written by Alignments' serializer) under the
 * key the rest of the code reads (Alignments' keys); read back when the store is made.
 */
class SettingsStore(context: Context, val dispatcherProvider: DispatcherProvider) : Settings, ConfigStore {
    val context: Context = context.applicationContext ?: context

    /** The DataStore the settings live in. */
    @JvmField
    val delegate = PreferencesDataStore(File(this.context.filesDir, "datastore/app_settings.preferences_pb"))

    override val inputMode = MutableStateFlow(RunMode.BACKGROUND)
    val selectedController = MutableStateFlow(OverlayControlMode.FLOAT_BALL)
    val selectedCaptureMode = MutableStateFlow(ThemeMode.System)
    val adbDevice = MutableStateFlow(ThemeStyle.DEFAULT)
    val screenResolution = MutableStateFlow(ResolutionPreference.P720)
    val allowPointerInput = MutableStateFlow(true)
    val allowPreActionPokeIn = MutableStateFlow(false)
    val allowPostActionPokeOut = MutableStateFlow(false)
    val previewEnabled = MutableStateFlow(false)
    val exposureSensitivity = MutableStateFlow("")
    val recordingMode = MutableStateFlow(false)
    val overlayEnabled = MutableStateFlow(false)
    val notifications = MutableStateFlow(true)
    val vibration = MutableStateFlow(false)
    val autoLaunch = MutableStateFlow(false)
    val shizukuPackage = MutableStateFlow("moe.shizuku.privileged.api")

    private val named: Map<String, MutableStateFlow<*>> = mapOf(
        "run_mode" to inputMode, "overlay_control_mode" to selectedController, "theme_mode" to selectedCaptureMode,
        "theme_style" to adbDevice, "resolution_preference" to screenResolution, "touch_preview_enabled" to allowPointerInput,
        "wake_unlock_enabled" to allowPreActionPokeIn, "close_app_after_task" to allowPostActionPokeOut,
        "screen_saver_enabled" to previewEnabled, "wake_credential" to exposureSensitivity, "debug_mode" to recordingMode,
        "overlay_enabled" to overlayEnabled, "notifications" to notifications, "vibration" to vibration,
        "auto_launch" to autoLaunch, "shizuku_launch_package" to shizukuPackage,
        "update_download_source" to MutableStateFlow(UpdateSource.MIRROR_CHYAN), "update_channel" to MutableStateFlow(ReleaseChannel.STABLE),
        "github_token" to MutableStateFlow(""), "mirror_chyan_cdk" to MutableStateFlow(""),
    )

    /** The flags FlagWriter sets, by its kind. */
    private val flags = listOf(recordingMode, overlayEnabled, previewEnabled, notifications, vibration, autoLaunch)

    /** The texts TextWriter sets, by its kind. */
    private val texts = mapOf(0 to named.getValue("github_token"), 1 to named.getValue("mirror_chyan_cdk"), 2 to exposureSensitivity)

    init {
        runBlocking { reload() }
    }

    suspend fun setFlag(kind: Int, enabled: Boolean) = write(flags[kind], enabled)

    suspend fun setText(kind: Int, text: String) = write(texts.getValue(kind), text)

    /** Sets the setting whose type is the option's. */
    suspend fun setOption(option: Enum<*>) = write(named.values.first { it.value!!.javaClass == option.javaClass }, option)

    /** Sets the setting kept under the key. */
    suspend fun setValue(key: String, value: Any) = write(named.getValue(key), value)

    private suspend fun write(state: MutableStateFlow<*>, value: Any) {
        @Suppress("UNCHECKED_CAST")
        (state as MutableStateFlow<Any>).value = value
        val name = named.entries.first { it.value === state }.key
        // An option of StagedSuspendTask's stages 2 to 9 is written by its stage, under its name.
        val stage = OPTION_STAGES[value.javaClass as Class<*>]
        // A text of TextWriter's kinds is written by KeyedContinuation, under Alignments' key for it.
        val textKind = texts.entries.firstOrNull { it.value === state }?.key
        delegate.edit {
            when {
                stage != null -> StagedSuspendTask(stage, null, value).invoke(it, null)
                textKind != null -> KeyedContinuation(value as String, null, textKind).h(it, null)
                else -> it.setUnchecked(PreferenceKey(name), if (value is Enum<*>) value.name else value)
            }
        }
    }

    /** Reads every setting back from the store; one never written keeps its value. */
    suspend fun reload() {
        val stored = delegate.data.first().asMap()
        for ((name, state) in named) {
            val value = stored[PreferenceKey(name)] ?: continue
            @Suppress("UNCHECKED_CAST")
            val target = state as MutableStateFlow<Any>
            target.value = when (val current = target.value) {
                is Enum<*> -> current.javaClass.enumConstants.firstOrNull { (it as Enum<*>).name == value } ?: current
                else -> value
            }
        }
    }

    companion object {
        private val OPTION_STAGES = mapOf<Class<*>, Int>(
            EventNotificationLevel::class.java to 2, OverlayControlMode::class.java to 3, ResolutionPreference::class.java to 4,
            RunMode::class.java to 5, BackendType::class.java to 6, ThemeStyle::class.java to 7, ReleaseChannel::class.java to 8,
            UpdateSource::class.java to 9,
        )

        fun writeContext(dispatcherProvider: DispatcherProvider): CoroutineContext = dispatcherProvider.io
    }
}

private fun settingsStore(): SettingsStore = GlobalContext.get().get(SettingsStore::class)

/** Sets one of the store's flags (see SettingsStore.setFlag). */
class FlagWriter(private val enabled: Boolean, private val unused: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = settingsStore().setFlag(kind, enabled)
}

/** Sets the setting of the option's type; kind 7 is the only one the view model uses. */
class SettingWriter(private val kind: Int, private val unused: Any?, private val option: Enum<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = settingsStore().setOption(option)
}

/** Sets one of the store's texts (see SettingsStore.setText). */
class TextWriter(private val text: String, private val unused: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = settingsStore().setText(kind, text)
}

/** Reads the settings back from where they are kept. */
class SettingsReload(private val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = settingsStore().reload()
}
