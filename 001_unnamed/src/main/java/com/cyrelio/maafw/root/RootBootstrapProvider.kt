/*
 * Receives the root process's service binder through call and hands it to
 * RootServiceBootstrapRegistry, which completes the launch waiting under the same token; the query
 * and change methods return null or 0, so the provider answers only this one call.
 */
package com.cyrelio.maafw.root

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.os.Bundle

/**
 * The app's end of the root bootstrap: the root process calls sendBinder with its token as the
 * argument and its binder in the extras.
 */
class RootBootstrapProvider : ContentProvider() {
    override fun onCreate() = true

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        // Any other method name gets null instead of a Bundle.
        if (method != METHOD) return null
        val delivered = RootServiceBootstrapRegistry.deliver(arg, extras?.getBinder(KEY_BINDER))
        // The boolean under the method's own key tells the caller whether a waiting launch took
        // the binder; a missing token, a token no one registered or a missing binder all give
        // false.
        return Bundle().apply { putBoolean(METHOD, delivered) }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    companion object {
        const val METHOD = "sendBinder"
        const val KEY_BINDER = "binder"

        @JvmStatic
        fun authority(packageName: String) = "$packageName.root_bootstrap"
    }
}
