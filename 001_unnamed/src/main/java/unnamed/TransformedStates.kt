package unnamed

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

/** How the link to a service stands. */
enum class ConnectionState { Connected, Connecting, Died, Disconnected, Error }

/** The link to a service: connected, connecting, died, disconnected or failed. */
sealed interface ServiceLink

class ServiceConnected : ServiceLink

object ServiceConnecting : ServiceLink

object ServiceDied : ServiceLink

object ServiceDisconnected : ServiceLink

class ServiceError : ServiceLink

/** An entry of a list. */
interface ListEntry

/** A list entry that shows an event. */
class EventEntry(record: EventRecord) : ListEntry

/** An event and the categories it is filed under. */
class EventRecord(val categories: Set<EventCategory>)

enum class EventCategory { Log }

typealias ConfigEntry = ConfigurationEntry
