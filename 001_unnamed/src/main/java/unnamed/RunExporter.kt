package unnamed

import com.cyrelio.maafw.runner.`RunSessionRecord$Header` as Header
import java.io.File
import java.io.IOException
import java.time.Instant
import java.time.ZoneId

/**
 * Opens a run session's log file, run_<yyyyMMdd_HHmmss>.jsonl in the run folder (with _1, _2...
 * when a session of the same second has one), and writes its header.
 */
class RunExporter(private val parser: RunFileParser) {
    fun createSession(startedAt: Long, tasks: List<String>): SessionSink? {
        val stamp = RunFileParser.timestampFormatter.format(Instant.ofEpochMilli(startedAt).atZone(ZoneId.systemDefault()))
        return try {
            val dir = RunFileParser.runDir(parser)
            var file = File(dir, "run_$stamp.jsonl")
            var sequence = 0
            while (!file.createNewFile()) file = File(dir, "run_${stamp}_${++sequence}.jsonl")
            SessionSink(file).apply { write(listOf(Header(startedAt, ArrayList(tasks)))) }
        } catch (e: IOException) {
            null
        }
    }
}
