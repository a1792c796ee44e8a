package unnamed

import com.cyrelio.maafw.runner.RunSessionRecord
import java.io.File
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * An open run log file: each record written goes on a line of its own as JSON.
 */
class SessionSink(file: File) {
    private val writer = file.bufferedWriter()

    @Suppress("UNCHECKED_CAST")
    fun write(records: List<RunSessionRecord>) {
        val serializer = RunSessionRecord.Companion.serializer() as KSerializer<RunSessionRecord>
        for (record in records) writer.write(Json.encodeToString(serializer, record) + "\n")
        writer.flush()
    }

    fun close() = writer.close()
}
