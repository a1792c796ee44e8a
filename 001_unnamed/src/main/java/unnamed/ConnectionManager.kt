package unnamed

import android.content.Context
import android.content.pm.PackageManager
import com.overflow65537.maafw.punish.R
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import rikka.shizuku.Shizuku

/** The link to the privileged backend, as the view model is handed it. */
interface Connection

/**
 * The privileged backend: Shizuku (its app installed, its binder alive, this app allowed) or root
 * (an su binary on the device). refresh checks both for real; connect then binds the service.
 */
class ConnectionManager(
    private val context: Context,
    val settingsStore: SettingsStore,
) : Connection {
    val deviceStatus = MutableStateFlow(SystemPermissions(false, false, false, false, false))
    val backendStatus = MutableStateFlow(ShizukuReadiness())
    val sessionStatus = MutableStateFlow(false)
    val serviceState = MutableStateFlow(ServiceState.Disconnected)
    val linkStatus = MutableStateFlow(RemoteAccessState())
    val runtimeStatus = MutableStateFlow(WatchdogState.IDLE)

    /** Checks Shizuku and root again and publishes what it found. */
    fun refresh(): ShizukuReadiness {
        val readiness = ShizukuReadiness(backendReadiness())
        backendStatus.value = readiness
        return readiness
    }

    private fun backendReadiness(): SuiStatus {
        val installed = isPackageInstalled(TargetPackage(settingsStore.shizukuPackage.value))
        return when {
            installed && Shizuku.pingBinder() ->
                if (Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED) SuiStatus.Ready else SuiStatus.NeedAuth
            // Sui is Shizuku served by a root manager; a plain su binary is taken the same way.
            hasRoot() -> SuiStatus.SuiAvailable
            installed -> SuiStatus.NotRunning
            else -> SuiStatus.NotInstalled
        }
    }

    private fun hasRoot(): Boolean = ROOT_PATHS.any { File(it).canExecute() }

    suspend fun connect(): ConnectResult {
        if (serviceState.value == ServiceState.Connected) return BackendAlreadyConnected
        return when (refresh().status) {
            SuiStatus.NotInstalled, SuiStatus.NotRunning, null ->
                BackendUnavailable(BackendError(context.getString(R.string.home_backend_missing)))
            SuiStatus.NeedAuth -> {
                // Shizuku asks the user; connect again once it is allowed.
                Shizuku.requestPermission(PERMISSION_REQUEST)
                BackendAuthRejected(BackendError("Shizuku"))
            }
            SuiStatus.Ready, SuiStatus.SuiAvailable -> {
                serviceState.value = ServiceState.Connecting
                if (RemoteServiceHolder.ensureConnected()) {
                    serviceState.value = ServiceState.Connected
                    BackendConnected
                } else {
                    serviceState.value = ServiceState.Disconnected
                    BindServiceFailed(context.getString(R.string.home_service_disconnected))
                }
            }
        }
    }

    suspend fun reconnect(): ConnectResult {
        disconnect()
        return connect()
    }

    fun disconnect() {
        RemoteServiceHolder.current = null
        serviceState.value = ServiceState.Disconnected
    }

    fun isPackageInstalled(target: TargetPackage): Boolean = try {
        context.packageManager.getPackageInfo(target.packageName, 0)
        true
    } catch (missing: PackageManager.NameNotFoundException) {
        false
    }

    companion object {
        private const val PERMISSION_REQUEST = 1
        private val ROOT_PATHS = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/debug_ramdisk/su")
    }
}

/** The privileged service once bound, for the calls that go to it. */
class RemoteServiceHolder {
    companion object {
        @Volatile
        @JvmStatic
        var current: com.cyrelio.maafw.RemoteService? = null

        @JvmStatic
        fun currentService(): com.cyrelio.maafw.RemoteService? = current

        /** Whether a bound service is there and its binder alive; a dead one is dropped. */
        @JvmStatic
        fun ensureConnected(): Boolean {
            val service = current ?: return false
            if (!service.asBinder().isBinderAlive) {
                current = null
                return false
            }
            return true
        }
    }
}
