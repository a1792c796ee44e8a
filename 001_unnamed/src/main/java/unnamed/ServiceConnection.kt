package unnamed

import android.os.IBinder

/** Hears that a bound privileged service went away. */
interface ServiceConnectionListener {
    fun onDisconnected(key: String)
}

/** Hears how binding the privileged service ends: its binder, or why it failed. */
interface ServiceConnectionHandler : ServiceConnectionListener {
    fun onConnected(key: String, binder: IBinder)

    fun onFailed(key: String, error: Throwable)
}
