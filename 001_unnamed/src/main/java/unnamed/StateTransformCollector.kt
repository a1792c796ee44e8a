/*
 * Adapts upstream flow values for one downstream collector, with the behaviour picked by an
 * integer kind fixed at construction. Each emit casts the value to the type its kind expects, then
 * forwards a mapped value, forwards it conditionally, or throws; a value of another type fails the
 * cast. Any kind outside 0 to 10 treats the value as a UserConfiguration.
 */
package unnamed

import com.cyrelio.maafw.domain.UserConfiguration
import kotlinx.coroutines.flow.FlowCollector

/** Maps or filters each value according to [kind] before passing it to [downstream]. */
class StateTransformCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Each missing setting falls back to a fixed string default, so ServiceConfig
                // receives 20 non-null strings; for example, an absent run mode becomes
                // BACKGROUND.
                val preferences = value as Preferences
                val config = ServiceConfig(
                    preferences[Alignments.startupBackendKey] ?: "SHIZUKU",
                    preferences[Alignments.skipShizukuCheckKey] ?: "false",
                    preferences[Alignments.shizukuLaunchPackageKey] ?: "moe.shizuku.privileged.api",
                    preferences[Alignments.shizukuShortcutEnabledKey] ?: "true",
                    preferences[Alignments.runModeKey] ?: "BACKGROUND",
                    preferences[Alignments.overlayControlModeKey] ?: "FLOAT_BALL",
                    preferences[Alignments.screenSaverEnabledKey] ?: "false",
                    preferences[Alignments.closeAppAfterTaskKey] ?: "false",
                    preferences[Alignments.touchPreviewEnabledKey] ?: "true",
                    preferences[Alignments.resolutionPreferenceKey] ?: "P720",
                    preferences[Alignments.debugModeKey] ?: "false",
                    preferences[Alignments.themeStyleKey] ?: "DEFAULT",
                    preferences[Alignments.eventNotificationLevelKey] ?: "DEFAULT",
                    preferences[Alignments.wakeUnlockEnabledKey] ?: "false",
                    preferences[Alignments.wakeCredentialKey] ?: "",
                    preferences[Alignments.telemetryEnabledKey] ?: "false",
                    preferences[Alignments.updateDownloadSourceKey] ?: "MIRROR_CHYAN",
                    preferences[Alignments.updateChannelKey] ?: "STABLE",
                    preferences[Alignments.githubTokenKey] ?: "",
                    preferences[Alignments.mirrorChyanCdkKey] ?: ""
                )
                downstream.emit(config)
            }
            1 -> {
                // Only a data state forwards its value; a read failure rethrows its stored error
                // into the collector, and stale, uninitialized or pending states raise
                // IllegalStateException.
                when (val state = value as StoreState) {
                    is ReadFailedState -> throw state.error
                    is DataState -> downstream.emit(state.value)
                    is StaleState, is UninitializedState, is PendingState ->
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            2 -> downstream.emit((value as ValueHolder).value)
            // Forwards only true and drops false; kind 5 applies the same filter.
            3 -> if (value as Boolean) downstream.emit(value)
            4 -> {
                val source = value as FlagSource
                downstream.emit(source.check(source.key))
            }
            5 -> if (value as Boolean) downstream.emit(value)
            // True only for Connected; every other state maps to false.
            6 -> downstream.emit(value as ConnectionState == ConnectionState.Connected)
            7 -> {
                // The when maps every link variant to a ConnectionState; connected and error links
                // match by type, the rest as singleton objects.
                val state = when (value as ServiceLink) {
                    is ServiceConnected -> ConnectionState.Connected
                    ServiceConnecting -> ConnectionState.Connecting
                    ServiceDied -> ConnectionState.Died
                    ServiceDisconnected -> ConnectionState.Disconnected
                    is ServiceError -> ConnectionState.Error
                }
                downstream.emit(state)
            }
            // Drops event entries and forwards all other entries unchanged.
            8 -> if ((value as ListEntry) !is EventEntry) downstream.emit(value)
            9 -> if ((value as EventRecord).categories.contains(EventCategory.Log)) downstream.emit(value)
            10 -> downstream.emit(EventEntry(value as EventRecord))
            else -> {
                val configuration = value as UserConfiguration
                // Builds one id and name pair per run configuration in source order; no
                // configurations gives an empty list.
                val entries = configuration.runConfigurations.mapTo(ArrayList()) { ConfigEntry(it.id, it.name) }
                downstream.emit(ConfigurationSnapshot(configuration.selectedId, entries))
            }
        }
    }
}
