package unnamed

import kotlin.Unit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** What a store holds: its data, the error its read failed with, or no data yet. */
sealed interface StoreState

class DataState(val value: Any?) : StoreState

class ReadFailedState(val error: Throwable) : StoreState

object StaleState : StoreState

object UninitializedState : StoreState

object PendingState : StoreState

/** A flag checked against a key. */
interface FlagSource {
    val key: Any?

    fun check(key: Any?): Any?
}

typealias ConnectionState = PrivilegedServiceState

/** The link to a service: connected, connecting, died, disconnected or failed. */
sealed interface ServiceLink

class ServiceConnected : ServiceLink

object ServiceConnecting : ServiceLink

object ServiceDied : ServiceLink

object ServiceDisconnected : ServiceLink

class ServiceError : ServiceLink

/** A list entry that shows an event. */
class EventEntry(record: EventRecord) : ListEntry

/** An event and the categories it is filed under. */
class EventRecord(val categories: Set<EventCategory>)

enum class EventCategory { Log }

typealias ConfigEntry = ConfigurationEntry

typealias ValueCollector = FlowCollector<Any?>

typealias ValueStream = Flow<Any?>

typealias FixedStatus = WatchdogState

/** A flow of one value (kind 1), or of what a block emits to its collector (kind 5). */
class SimpleStream(private val kind: Int, private val value: Any?) : ValueStream {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        @Suppress("UNCHECKED_CAST")
        if (kind == 1) collector.emit(value) else (value as suspend (FlowCollector<Any?>) -> Unit)(collector)
    }
}

/** Emits what the status flow emits. */
class ConnectedStatusBlock(private val statuses: SuspendingFlow, private val unused: Any?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        statuses.collect(collector)
    }
}

/** A collector that a failure downstream left: it rethrows that failure. */
class ThrowingCollector(val error: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw error
}

/** Locks the mutex, suspending until it is free. */
suspend fun if2.e() {
    suspendCoroutineUninterceptedOrReturn<Any?> { e(it) }
}

/** A flag a coroutine and its lambdas share. */
class ia3 {
    @JvmField
    var f = false
}

/** A value a coroutine and its lambdas share. */
class ma3 {
    @JvmField
    var f: Any? = null
}

/** A store's writer: k writes the value, updating the cache or not. */
interface ag0 {
    suspend fun k(value: Any?, updateCache: Boolean)
}
