package unnamed

import unnamed.Preferences as PreferenceMap
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

internal suspend fun CopyStateCoroutine(state: PreferenceMap, delegate: suspend (PreferenceMap) -> Any?, variant: Int): PreferenceMap? {
    // variant 0 marks the delegate's result as frozen; otherwise the delegate edits a mutable copy
    if (variant == 0) return (delegate(state) as PreferenceMap).apply { (this.frozen as AtomicBoolean).set(true) }
    else return run {
        // The delegate edits a fresh LinkedHashMap copy, so its changes do not reach the state's
        // map.
        val newMap = LinkedHashMap(state.asMap())
        val preferences = PreferenceMap(newMap, false)
        delegate(preferences)
        preferences
    }
}
