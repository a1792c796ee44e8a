package unnamed

import com.cyrelio.maafw.runner.`RunSessionRecord$Footer` as Footer
import com.cyrelio.maafw.runner.`RunSessionRecord$Header` as Header
import com.cyrelio.maafw.runner.`RunSessionRecord$Line` as Line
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

    /**
     * The run log as text to share, written beside the run logs in export/<name>.txt: the tasks,
     * then a line a record ("HH:mm:ss Kind text", details indented below) and how the run ended.
     */
    fun export(file: File): File {
        val time = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val at = { millis: Long -> time.format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault())) }
        val text = RunLogFiles.read(file).joinToString("\n") {
            when (it) {
                is Header -> at(it.startedAt) + " " + it.tasks.joinToString(", ")
                is Line -> at(it.atMillis) + " " + it.kind + " " + it.text + (it.detail?.let { detail -> "\n    $detail" } ?: "")
                else -> at((it as Footer).endedAt) + " " + it.outcome
            }
        }
        val out = File(File(RunFileParser.runDir(parser), "export").apply { mkdirs() }, file.name.removeSuffix(".jsonl") + ".txt")
        out.writeText(text + "\n")
        return out
    }
}
