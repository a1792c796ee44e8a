package unnamed

import com.cyrelio.maafw.runner.`RunSessionRecord$Footer` as Footer
import com.cyrelio.maafw.runner.RunSessionOutcome
import com.cyrelio.maafw.runner.RunSessionRecord
import java.io.File
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** The run log archive's state: the run files, newest first, and whether they are being read. */
data class ItemsUiState(val items: List<RunFileInfo> = emptyList(), val loading: Boolean = true)

typealias ItemsState = ItemsUiState

/** What the run log archive asks of its view model. */
sealed interface ItemsIntent
object ReloadItems : ItemsIntent
/** The archive's file to delete. */
class SelectItem(val filename: String) : ItemsIntent
object ClearItems : ItemsIntent

/** The run folder, made if missing. */
fun RunFileParser.ensureRunDirectory(): File = RunFileParser.runDir(this)

/**
 * The run_*.jsonl files of the run folder, newest first; one that can't be read ends the listing,
 * which is then empty (StagedSuspendTask 20).
 */
@Suppress("UNCHECKED_CAST")
fun RunFileParser.loadItems(): List<RunFileInfo> = StagedSuspendTask(20, null, this).invoke(null, null) as List<RunFileInfo>

/** Deletes the selected run log. */
fun RunFileParser.select(intent: SelectItem) {
    File(RunFileParser.runDir(this), intent.filename).delete()
}

/** Deletes every run log. */
fun RunFileParser.clear() {
    RunFileParser.runDir(this).listFiles().orEmpty().filter { it.isFile }.forEach { it.delete() }
}

/** Reading run logs back: the records of a file, line by line. */
object RunLogFiles {
    @Suppress("UNCHECKED_CAST")
    private val serializer = RunSessionRecord.Companion.serializer() as KSerializer<RunSessionRecord>

    /** The file's records; a line that is not a record throws. */
    @JvmStatic
    fun read(file: File): List<RunSessionRecord> = file.readLines().filter { it.isNotBlank() }.map { Json.decodeFromString(serializer, it) }

    /** How the run ended, from the footer on the file's last line; null while there is none. */
    @JvmStatic
    fun outcome(file: File): RunSessionOutcome? = runCatching {
        (Json.decodeFromString(serializer, file.readLines().last { it.isNotBlank() }) as? Footer)?.outcome
    }.getOrNull()
}
