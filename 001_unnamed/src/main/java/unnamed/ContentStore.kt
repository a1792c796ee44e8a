package unnamed

import android.content.Context

/** The app's stored texts by key (one per process, instance). */
class ContentStore(context: Context) {
    private val preferences = context.getSharedPreferences("content", Context.MODE_PRIVATE)

    fun read(key: String): String = preferences.getString(key, "") ?: ""

    companion object {
        @Volatile
        var instance: ContentStore? = null
    }
}
