package unnamed

/**
 * Emits the result of the stored function to the collector; for the last variant it
 * collects a status stream chosen by the run state instead.
 */
class InvocationContinuation(private val caseId: Int, private val function: Any) {

    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(collector: ValueCollector, data: Any?) {
        // caseId sets the arity: 0 passes data as is, 1 spreads four array elements, 2 five, 3
        // two.
        when (caseId) {
            0 ->
                collector.emit((function as suspend (Any?) -> Any?).invoke(data))
            1 -> {
                // data must be an array with enough elements, otherwise the cast or index throws.
                val args = data as Array<Any?>
                val transform = function as suspend (Any?, Any?, Any?, Any?) -> Any?
                collector.emit(transform(args[0], args[1], args[2], args[3]))
            }
            2 -> {
                val args = data as Array<Any?>
                val transform = function as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?
                collector.emit(transform(args[0], args[1], args[2], args[3], args[4]))
            }
            3 -> {
                val args = data as Array<Any?>
                val transform = function as suspend (Any?, Any?) -> Any?
                collector.emit(transform(args[0], args[1]))
            }
            else -> {
                // Any state other than Connected yields a fixed idle status, and function is not
                // used.
                val stream: ValueStream = if ((data as ConnectionState) != ConnectionState.Connected) {
                    SimpleStream(1, FixedStatus.IDLE)
                } else {
                    SimpleStream(5, ConnectedStatusBlock(function as SuspendingFlow, null))
                }
                // A throwing collector rethrows its stored error instead of collecting
                if (collector is ThrowingCollector) {
                    throw collector.error
                }
                stream.collect(collector)
            }
        }
    }
}
