package unnamed

import android.content.Context
import com.cyrelio.maafw.root.RootBootstrapProvider
import com.cyrelio.maafw.root.RootServiceBootstrapRegistry
import java.io.File
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The root bootstrap: each connect starts a launch (StatefulCoroutineLambda kind 8) under a new
 * token, which replaces any launch still pending; the launch starts the root process through su
 * and waits up to 15 s for its binder to come back through the bootstrap provider.
 */
object RootServiceConnector {
    const val serviceKey = "RemoteService"

    private val SU_PATHS = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/debug_ramdisk/su")

    /** The launch in progress: its token and job. */
    class PendingLaunch(val token: String, val job: Job)

    /** Where the root process is started from: the APK and the bootstrap provider's authority. */
    class Launcher(@JvmField val apkPath: String, @JvmField val authority: String)

    @Volatile
    @JvmStatic
    var pendingLaunch: PendingLaunch? = null

    @Volatile
    @JvmField
    var launcher = Launcher("", "")

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** The device's su binary, or null where there is none. */
    @JvmStatic
    fun suPath(): String? = SU_PATHS.firstOrNull { File(it).canExecute() }

    fun connect(context: Context, listener: ServiceConnectionHandler) {
        launcher = Launcher(context.applicationInfo.sourceDir ?: "", RootBootstrapProvider.authority(context.packageName))
        val token = UUID.randomUUID().toString()
        val binder = AwaitedBinder()
        RootServiceBootstrapRegistry.register(token, binder)
        @Suppress("UNCHECKED_CAST")
        val launch = StatefulCoroutineLambda(token, listener, binder, Detached, 8) as suspend CoroutineScope.() -> kotlin.Unit
        // Pending before it starts, so that the launch finds itself the pending one.
        val job = scope.launch(start = CoroutineStart.LAZY, block = launch)
        pendingLaunch = PendingLaunch(token, job)
        job.start()
    }

    /** Drops the pending launch; its result, if any, is then stale. */
    fun disconnect() {
        pendingLaunch?.let {
            pendingLaunch = null
            it.job.cancel()
            RootServiceBootstrapRegistry.unregister(it.token)
        }
    }

    /** The completion of the launch's first instance, which never runs: launch starts a copy. */
    private object Detached : Continuation<Any?> {
        override val context = EmptyCoroutineContext

        override fun resumeWith(result: kotlin.Result<Any?>) = kotlin.Unit
    }
}
