package com.cyrelio.maafw.root

import android.os.IBinder
import unnamed.AwaitedBinder

/**
 * The root launches waiting for their binder, by token: the root process hands its binder to the
 * app's provider (RootBootstrapProvider) with the token it was started with.
 */
object RootServiceBootstrapRegistry {
    private val waiting = java.util.concurrent.ConcurrentHashMap<String, AwaitedBinder>()

    @JvmStatic
    fun register(token: String, binder: AwaitedBinder) {
        waiting[token] = binder
    }

    @JvmStatic
    fun unregister(token: String) {
        waiting.remove(token)
    }

    /** Completes the launch of the token with the binder; false for a token nobody waits for. */
    @JvmStatic
    fun deliver(token: String?, binder: IBinder?): Boolean {
        val launch = waiting[token ?: return false] ?: return false
        return binder != null && launch.complete(binder)
    }
}
