/*
 * Turns an IOException in a preferences flow into a single empty Preferences emission; any other
 * throwable is rethrown.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.ioErrorRecovery(cause: Throwable) {
	if (cause is IOException) {
		emit(emptyPreferences())
	} else {
		throw cause
	}
}
