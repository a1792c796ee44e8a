/*
 * Checks that a session logged through RunSessionLogger is written as one JSON-lines file under
 * the log directory, and that the file reads back as a header, the logged lines in call order and
 * a footer with the outcome. It also checks the name, timestamp and sequence that RunFileParser
 * derives for each file. The first two tests point AppPaths.LOG_DIR at the JUnit temporary folder,
 * so the run directory they list holds only files they wrote. A file whose name has no timestamp
 * takes its modification time instead.
 */
package unnamed

import com.cyrelio.maafw.runner.`RunSessionRecord$Footer`
import com.cyrelio.maafw.runner.`RunSessionRecord$Header`
import com.cyrelio.maafw.runner.`RunSessionRecord$Line`
import com.cyrelio.maafw.runner.RunLogKind
import com.cyrelio.maafw.runner.RunSessionOutcome
import com.cyrelio.maafw.runner.RunSessionRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class RunSessionLoggerTest {
    @get:Rule
    val folder = TemporaryFolder()

    private class Text(val value: String) : EventPayload

    @Suppress("UNCHECKED_CAST")
    @Test
    fun sessionLogReadsBackWithItsOutcome() = runBlocking {
        // With the log directory inside the temporary folder, the single() below finds exactly the
        // file this session wrote.
        AppPaths.LOG_DIR = folder.root
        val parser = RunFileParser()
        // The logger gets this scope, and it is cancelled only after the expected status has been
        // seen.
        val scope = CoroutineScope(Dispatchers.Default + Job())
        val progress = object : RunProgressSource {
            override val progress = MutableStateFlow(RunProgressSource.Progress(null, null))
        }
        // The payload lambda casts to Text, so only Text payloads can be logged through this
        // logger.
        val logger = RunSessionLogger(object : RunContext {}, progress, RunExporter(parser), { (it as Text).value }, { true }, scope)
        val before = System.currentTimeMillis()

        logger.start(StartRequest(StartRequest.Session("s1"), listOf(StartRequest.Item("Fight")), StartRequest.Bundle(emptyList()), emptyList(), emptyList(), emptyMap()))
        // Progress is set after start and before the first log, so the status built from the Focus
        // line carries the task and the stage.
        progress.progress.value = RunProgressSource.Progress("Fight", "1-7")
        logger.log(RunLogKind.Focus, Text("Battle started\nround 1"))
        logger.log(RunLogKind.Verbose, Text("raw"))
        logger.stop(RunSessionOutcome.Cancelled)
        // The expected status joins task, stage and only the first line of the Focus text with ' ·
        // ': Fight, 1-7 and 'Battle started\nround 1' give 'Fight · 1-7 · Battle started'. first()
        // waits because the status may change after these calls return, and the timeout caps that
        // wait at five seconds.
        assertEquals("Fight · 1-7 · Battle started", withTimeout(5_000) { logger.status.first { it?.startsWith("Fight") == true && it.endsWith("started") } })
        scope.cancel()

        // single() fails unless exactly one run file exists for the session.
        val file = RunFileParser.runDir(parser).listFiles()!!.single()
        val info = RunFileParser.parseRunFile(parser, file)
        assertEquals(file.name, info.filename)
        assertEquals(0, info.sequence)
        // One second of slack before the start is allowed because the name keeps whole seconds
        // only; the second test reads 1_700_000_000_500 back as 1_700_000_000_000.
        assertTrue(info.timestamp in before - 1_000..System.currentTimeMillis())

        val serializer = RunSessionRecord.Companion.serializer() as KSerializer<RunSessionRecord>
        // Each line is one record: index 0 is the header, 1 and 2 are the two logged lines in call
        // order, and 3 is the footer.
        val records = file.readLines().map { Json.decodeFromString(serializer, it) }
        assertEquals(listOf("Fight"), (records[0] as `RunSessionRecord$Header`).tasks)
        // The Focus text is stored whole, newline included, although the status shows only its
        // first line.
        assertEquals(listOf("Battle started\nround 1", "raw"), records.subList(1, 3).map { (it as `RunSessionRecord$Line`).text })
        assertEquals(RunLogKind.Focus, (records[1] as `RunSessionRecord$Line`).kind)
        assertEquals(RunSessionOutcome.Cancelled, (records[3] as `RunSessionRecord$Footer`).outcome)
    }

    @Test
    fun sessionsOfTheSameSecondGetSequenceNumbers() {
        AppPaths.LOG_DIR = folder.root
        val parser = RunFileParser()
        val exporter = RunExporter(parser)
        // Two sessions 500 ms apart fall in the same second, so the second one gets sequence 1 and
        // both timestamps read back cut to the second.
        listOf(exporter.createSession(1_700_000_000_000L, emptyList())!!, exporter.createSession(1_700_000_000_500L, emptyList())!!).forEach { it.close() }
        // Sorting by sequence keeps the check independent of the order listFiles happens to
        // return.
        val infos = RunFileParser.runDir(parser).listFiles()!!.map { RunFileParser.parseRunFile(parser, it) }.sortedBy { it.sequence }
        assertEquals(listOf(0, 1), infos.map { it.sequence })
        assertEquals(listOf(1_700_000_000_000L, 1_700_000_000_000L), infos.map { it.timestamp })
    }

    @Test
    fun fileNameWithoutTimestampFallsBackToFileTime() {
        // The name carries no timestamp, so parseRunFile uses lastModified, and the last two
        // fields of the expected RunFileInfo are 0.
        val file = folder.newFile("run_other.jsonl").apply { setLastModified(1_700_000_000_000L) }
        val info = RunFileParser.parseRunFile(RunFileParser(), file)
        assertEquals(RunFileInfo("run_other.jsonl", 1_700_000_000_000L, 0L, 0), info)
    }
}
