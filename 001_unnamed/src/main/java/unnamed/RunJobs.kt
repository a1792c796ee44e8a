package unnamed

import kotlin.Result
import kotlin.Unit
import android.os.ParcelFileDescriptor
import com.cyrelio.maafw.RemoteService
import java.io.File
import java.io.Serializable
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * A suspend lambda whose body runs without suspending: create makes the instance that runs with
 * its argument, and invokeSuspend runs the body and answers its result.
 */
abstract class SuspendLambdaBase(private val arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        completion?.resumeWith(runCatching { invokeSuspend(result.getOrThrow()) })
    }

    abstract fun create(continuation: Continuation<*>?, value: Any?): Continuation<*>

    abstract fun invokeSuspend(result: Any?): Any?
}

object CoroutineLaunchers {
    /** Launches the block in the scope, on the dispatcher given, else the scope's. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)
}

object DispatcherRegistry {
    @JvmField val DEFAULT_DISPATCHER: CoroutineDispatcher = Dispatchers.Default
}

object AppLog {
    fun error(failure: Throwable, message: String) = LogForest.a.k(failure, message)
}

/** Where a run's events come from. */
interface PlanSource {
    fun events(): Flow<Any>
}

/** The request a run's log is opened for. */
interface ActionPayload : Serializable

/** Where a run's end is awaited. */
interface CallbackTarget

/** Follows a run: logs its events and, at its end, reports its result. */
interface RunCoordinator {
    suspend fun follow(source: PlanSource, payload: ActionPayload)

    suspend fun finish(target: CallbackTarget)
}

/**
 * Kind 2: the coordinator follows a run's events for its log. Kind 10: in debug mode, the
 * service's logcat capture writes into the debug folder.
 */
class SuspendBlock private constructor(
    private val owner: Any,
    private val source: Any?,
    private val payload: ActionPayload?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(coordinator: RunCoordinator, source: PlanSource, payload: ActionPayload, completion: Continuation<*>?, kind: Int) :
        this(coordinator, source, payload, kind)

    constructor(owner: ScopeOwner, service: RemoteService, completion: Continuation<*>?, kind: Int) : this(owner, service, null as ActionPayload?, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 2) {
            (owner as RunCoordinator).follow(source as PlanSource, payload!!)
            return
        }
        val logcat = (source as RemoteService).logcatService ?: return
        val file = File(AppPaths.DEBUG_DIR.apply { mkdirs() }, "logcat.txt")
        val mode = ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_WRITE_ONLY or ParcelFileDescriptor.MODE_TRUNCATE
        ParcelFileDescriptor.open(file, mode).use { logcat.startCapture(it.fd, 1024, file.absolutePath) }
    }
}

/** Kind 10: the coordinator awaits a run's end and reports it. */
class SuspendAction(private val coordinator: RunCoordinator, private val target: CallbackTarget, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = coordinator.finish(target)
}

/** A date picker's state: its formatters by pattern and locale. */
class DatePickerModel {
    @JvmField val formatterCache = HashMap<String, DateTimeFormatter>()

    companion object {
        @JvmField val UTC: ZoneId = ZoneOffset.UTC
    }
}

class DatePattern(@JvmField val pattern: String)

object DateFormatters {
    @JvmStatic
    fun formatterFor(pattern: String, locale: Locale, cache: MutableMap<String, DateTimeFormatter>): DateTimeFormatter =
        cache.getOrPut("$pattern|$locale") { DateTimeFormatter.ofPattern(pattern, locale) }
}

/** A text field's value: its text and its selection (start and end packed in one long). */
class EditorValue(@JvmField val selection: Long, mask: Int, @JvmField val text: String)

object TextRanges {
    const val ZERO = 0L
}

object Ranges {
    @JvmStatic fun of(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}
