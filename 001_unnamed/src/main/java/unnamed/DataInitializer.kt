package unnamed

/**
 * Lets [updateData] replace the current data under [mutex] until initialization is complete.
 */
class DataInitializer(
    val mutex: SuspendMutex,
    val state: ia3,
    val dataRef: ma3,
    val flow: ag0
) {
    /**
     * Replaces the data during initialization.
     */
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        mutex.e()
        try {
            // Checked under the mutex, so a call that races with completing initialization cannot
            // slip a write in after the flag is set.
            if (state.f) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after initialization is complete."
                )
            }

            val newValue = transform(dataRef.f)
            // Only a changed value is emitted to the flow and stored, so an identical result from
            // transform causes no emission.
            if (newValue != dataRef.f) {
                flow.k(newValue, false)
                dataRef.f = newValue
            }

            return dataRef.f
        } finally {
            mutex.h(null)
        }
    }
}
