/*
 * Keeps the newest run log entries in a bounded in-memory list published as records, and derives a
 * one-line status from run progress plus the latest status-line entry. While a session sink is
 * open, each logged entry is also formatted into a Line, queued, and written to the exporter's
 * sink by a one-second flush loop. start creates the sink and launches that loop; stop cancels the
 * loop, drains the queue, writes a Footer with the outcome and closes the sink.
 */
package unnamed

import kotlin.Unit
import com.cyrelio.maafw.runner.`RunSessionRecord$Footer` as Footer
import com.cyrelio.maafw.runner.`RunSessionRecord$Line` as Line
import com.cyrelio.maafw.runner.RunLogKind
import com.cyrelio.maafw.runner.RunSessionOutcome
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class RunSessionLogger(
    private val runContext: RunContext,
    runSource: RunProgressSource,
    private val exporter: RunExporter,
    val formatter: MessageFormatter,
    private val includeDetails: BooleanFlag,
    private val scope: CoroutineScope,
) : RunLogger {

    @Volatile
    private var activeSessionId: String? = null
    /**
     * Flush loop of the current session; null before the first start and after stop.
     */
    private var flushJob: Job? = null

    private val recordsState = MutableStateFlow<List<RunLogEntry>>(emptyList())
    val records: StateFlow<List<RunLogEntry>> = recordsState.asStateFlow()
    private val lastLogLine = MutableStateFlow<String?>(null)
    private val primaryStatus = MutableStateFlow<String?>(null)
    private val secondaryStatus = MutableStateFlow<String?>(null)
    private val statusLine = MutableStateFlow<String?>(null)
    val status: StateFlow<String?> = statusLine.asStateFlow()

    private val runState = RunState()

    /**
     * Entry id source; incrementAndGet makes the first id 1 and keeps ids unique across threads.
     */
    private val nextId = AtomicLong(0)
    /**
     * Lines waiting for the next flush; log may add from any thread while the flush loop polls.
     */
    private val pendingLines = ConcurrentLinkedQueue<Line>()
    /**
     * Null when no session is open; appendRecord checks it to decide whether to queue a line at
     * all.
     */
    private val activeSink = AtomicReference<SessionSink?>(null)
    private val sinkMutex = Mutex()

    /**
     * Holds at most 500 entries; every access goes through bufferLock because ArrayDeque is not
     * thread-safe.
     */
    private val recordBuffer = ArrayDeque<RunLogEntry>(500)
    private val bufferLock = Any()

    /**
     * Conflated, so a burst of appends wakes the consumer once and it publishes the latest
     * snapshot; trySend does not suspend the logging thread.
     */
    private val recordsChanged = Channel<Unit>(Channel.CONFLATED)

    init {
        scope.launch {
            runSource.progress.collect { progress ->
                primaryStatus.value = progress.title
                secondaryStatus.value = progress.detail
                refreshStatus()
            }
        }
        scope.launch {
            for (signal in recordsChanged) {
                // The copy is taken under the lock, so the published list is not changed by later
                // appends.
                recordsState.value = synchronized(bufferLock) { recordBuffer.toList() }
            }
        }
    }

    override suspend fun start(request: StartRequest) {
        activeSessionId = request.session.id
        runState.taskName = null
        runState.stepName = null
        runState.history.clear()
        runState.completed = false

        lastLogLine.value = null
        primaryStatus.value = null
        secondaryStatus.value = null
        statusLine.value = null

        val startedAt = System.currentTimeMillis()
        val requestRecords = request.items.map { it.record }
        val created = withContext(Dispatchers.IO) {
            exporter.createSession(startedAt, requestRecords)
        }
        // A previous session's flush loop is ended first. The swap runs under the mutex so a new
        // sink cannot interleave with the footer write in stop. Any previous sink is closed here.
        flushJob?.cancelAndJoin()
        sinkMutex.withLock {
            val stale = activeSink.getAndSet(created)
            stale?.close()
        }
        // When createSession returns null, no flush loop runs and appendRecord stops queueing
        // lines, since the sink slot was set to null above.
        if (created == null) return
        // Periodically writes queued lines to the active session.
        flushJob = scope.launch(Dispatchers.IO) {
            while (isActive) {
                // The delay comes first, so the first write happens one second after start.
                delay(1000L)
                flushPending()
            }
        }
    }

    override suspend fun stop(stopReason: RunSessionOutcome) {
        // Cancelled and joined before the drain, so the loop cannot write at the same time as the
        // final flush.
        flushJob?.cancelAndJoin()
        flushJob = null

        // Drains lines still queued once the loop has ended, so the footer is written after
        // them.
        flushPending()

        sinkMutex.withLock {
            val sink = activeSink.getAndSet(null)
            if (sink != null) {
                sink.write(listOf(Footer(System.currentTimeMillis(), stopReason)))
                sink.close()
            }
        }
        activeSessionId = null
    }

    private suspend fun flushPending() {
        if (!pendingLines.isEmpty()) {
            withContext(Dispatchers.IO) {
                // poll returns null once the queue is empty, which ends the sequence; lines added
                // during the drain may be taken too.
                val lines = generateSequence { pendingLines.poll() }.toList()
                activeSink.get()?.write(lines)
            }
        }
    }

    override fun log(level: RunLogKind, message: EventPayload) {
        appendRecord(RunLogEntry(nextId.incrementAndGet(), System.currentTimeMillis(), level, message), live = true)
    }

    private fun appendRecord(record: RunLogEntry, live: Boolean) {
        // Status-line entries set lastLogLine to their first non-blank line, trimmed; formatted
        // text "\n  Loading  \nmore" gives "Loading".
        if (StatusRecords.isStatusLine(record)) {
            val text = formatter.format(record.text) as CharSequence
            val firstLine = text.lineSequence().firstOrNull { !it.isBlank() }
            if (firstLine != null) {
                lastLogLine.value = firstLine.trim()
                if (live) refreshStatus()
            }
        }
        synchronized(bufferLock) {
            // Evicts the oldest entries first; with 500 present, one is removed before the new
            // entry is added.
            while (recordBuffer.size >= 500) recordBuffer.removeFirst()
            recordBuffer.addLast(record)
        }
        recordsChanged.trySend(Unit)
        if (activeSink.get() == null) return

        val timestamp = record.atMillis
        val level = record.kind
        val text = formatter.format(record.text) as String
        val details = record.detail
        val line = Line(
            timestamp,
            level,
            text,
            if (details != null && includeDetails.get()) details else null,
        )
        pendingLines.add(line)
    }

    private fun refreshStatus() {
        // Recomputed on every progress update and on every live status-line entry.
        statusLine.value = StatusText.compose(primaryStatus.value, secondaryStatus.value, lastLogLine.value)
    }
}
