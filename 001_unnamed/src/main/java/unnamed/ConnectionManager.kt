package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.IBinder
import com.cyrelio.maafw.RemoteService
import com.cyrelio.maafw.RemoteServiceImpl
import com.overflow65537.maafw.punish.R
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import rikka.shizuku.Shizuku

/** The link to the privileged backend, as the view model is handed it. */
interface Connection

/**
 * The privileged backend: Shizuku (its app installed, its binder alive, this app allowed) or root
 * (an su binary on the device). refresh checks both for real; connect then binds the service,
 * RemoteServiceImpl, as Shizuku's user service or through the root bootstrap, and holds it in
 * RemoteServiceHolder until Disconnect or its death.
 */
class ConnectionManager(
    private val context: Context,
    val settingsStore: SettingsStore,
) : Connection, BridgeService {
    val deviceStatus = MutableStateFlow(SystemPermissions(false, false, false, false, false))
    val backendStatus = MutableStateFlow(ShizukuReadiness())
    val sessionStatus = MutableStateFlow(false)
    val serviceState = MutableStateFlow(ServiceState.Disconnected)
    val linkStatus = MutableStateFlow(RemoteAccessState())
    val runtimeStatus = MutableStateFlow(WatchdogState.IDLE)

    /** The service's logcat capture into the app log, started on each connection. */
    private val logcat = JobHolder()

    /** Checks Shizuku and root again and publishes what it found. */
    fun refresh(): ShizukuReadiness {
        val readiness = ShizukuReadiness(backendReadiness())
        backendStatus.value = readiness
        return readiness
    }

    /** Reads the system permissions again (GeneralUtils' permission states) and publishes them. */
    fun refreshPermissions() {
        fun granted(type: PermissionType) = GeneralUtils.isPermissionGranted(context, type)
        deviceStatus.value = SystemPermissions(
            granted(PermissionType.Notification), granted(PermissionType.Overlay), granted(PermissionType.Accessibility),
            granted(PermissionType.BatteryWhitelist), granted(PermissionType.Storage),
        )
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

    private fun hasRoot(): Boolean = RootServiceConnector.suPath() != null

    suspend fun connect(): ConnectResult {
        if (serviceState.value == ServiceState.Connected) return BackendAlreadyConnected
        return when (refresh().status) {
            SuiStatus.NotInstalled, SuiStatus.NotRunning, null ->
                BackendUnavailable(BackendError(context.getString(R.string.home_backend_missing)))
            // Shizuku asks the user; the service is bound once it is allowed.
            SuiStatus.NeedAuth -> if (requestPermission()) bind(shizuku = true) else BackendAuthRejected(BackendError("Shizuku"))
            SuiStatus.Ready -> bind(shizuku = true)
            SuiStatus.SuiAvailable -> bind(shizuku = false)
        }
    }

    /** Shizuku's permission, asked for through AppWatchdog.requestShizuku: whether it was granted. */
    private suspend fun requestPermission(): Boolean {
        val granted = callbackFlow<Int> { AppWatchdog.requestShizuku(this) }.first() == PackageManager.PERMISSION_GRANTED
        refresh()
        return granted
    }

    private suspend fun bind(shizuku: Boolean): ConnectResult {
        serviceState.value = ServiceState.Connecting
        val binder = withTimeoutOrNull(BIND_TIMEOUT_MS) {
            suspendCancellableCoroutine { continuation ->
                val listener = object : ServiceConnectionHandler {
                    override fun onConnected(key: String, binder: IBinder) {
                        if (continuation.isActive) continuation.resume(binder)
                    }

                    override fun onFailed(key: String, error: Throwable) {
                        LogForest.a.k(error, "%s failed", key)
                        if (continuation.isActive) continuation.resume(null)
                    }

                    override fun onDisconnected(key: String) = died()
                }
                if (shizuku) bindShizuku(listener) else RootServiceConnector.connect(context, listener)
            }
        }
        if (binder == null) {
            unbind()
            serviceState.value = ServiceState.Disconnected
            return BindServiceFailed(context.getString(R.string.home_service_disconnected))
        }
        RemoteServiceHolder.current = RemoteService.Stub.asInterface(binder)
        serviceState.value = ServiceState.Connected
        logcat.start()
        return BackendConnected
    }

    private var shizukuConnection: ServiceConnection? = null

    private fun bindShizuku(listener: ServiceConnectionHandler) {
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) = listener.onConnected(SERVICE_KEY, service)

            override fun onServiceDisconnected(name: ComponentName) = listener.onDisconnected(SERVICE_KEY)
        }
        shizukuConnection = connection
        Shizuku.bindUserService(userServiceArgs(), connection)
    }

    private fun userServiceArgs() = Shizuku.UserServiceArgs(ComponentName(context.packageName, RemoteServiceImpl::class.java.name))
        .daemon(false).processNameSuffix("remote").version(1)

    /** The bound service's death: it is dropped, the state says it died (a run failing then reports that) and home says disconnected. */
    private fun died() {
        RemoteServiceHolder.current = null
        shizukuConnection = null
        serviceState.value = ServiceState.Died
    }

    private fun unbind() {
        shizukuConnection?.let { runCatching { Shizuku.unbindUserService(userServiceArgs(), it, true) } }
        shizukuConnection = null
        RootServiceConnector.disconnect()
    }

    suspend fun reconnect(): ConnectResult {
        disconnect()
        return connect()
    }

    fun disconnect() {
        unbind()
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
        private const val SERVICE_KEY = "RemoteService"
        private const val BIND_TIMEOUT_MS = 20_000L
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
