package unnamed

import kotlin.Unit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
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
suspend fun SuspendMutex.e() {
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

/** FetchIntoStateCoroutine's state: read through itself, written as the mutable state it is. */
val StateHolder.delegate: StateHolder get() = this
var StateHolder.value: Any?
    get() = getValue<Any?>()
    set(value) = (this as MutableStateHolder).setValue(value)

/** FetchIntoStateCoroutine's task as a block run in a scope: SuspendTask2 of kind mode on the app's HTTP cache holder (11: the text at address key). */
fun SuspendTask(mode: Int, completion: Continuation<Any?>?, name: String, key: String): suspend CoroutineScope.() -> Any? =
    { SuspendTask2(HttpCacheHolder.instance, key, completion, mode).invokeSuspend(Unit) }

/** SuspendCallCoroutine's source: its value, loaded once from its host's store, or on each change (SourceCollector 4). */
class CallSource(@JvmField val host: CallHost) {
    @JvmField var value: Any? = null

    suspend fun load() {
        value = host.store.flow.first()
    }
}

/** Where a CallSource's value is kept. */
class CallHost(@JvmField val store: Published<Any?>)

/** The collector of SuspendCallCoroutine's variants: kind 4 hands each value of the store to the source. */
class SourceCollector(private val kind: Int, private val source: CallSource) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        source.value = value
    }
}
