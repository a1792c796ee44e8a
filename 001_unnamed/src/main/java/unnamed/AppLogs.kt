package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.cyrelio.maafw.log.Provider
import java.io.File

/** The app log's jobs: clearing it, exporting the logs as a zip, and sharing a log file. */
object AppLogs {
    /** The logs an export takes: the app's log files and the run logs. */
    @JvmStatic
    fun exporter(): Provider = Provider(
        { AppLogWriter.logFiles() + RunFileParser.runDir(RunFileParser()).listFiles().orEmpty() },
        { AppPaths.LOG_DIR },
    )

    /** Deletes the app's log files; one that can't be deleted stays, and nothing fails the caller. */
    @JvmStatic
    fun clear(writer: AppLogWriter) {
        synchronized(AppLogWriter.lock) {
            writer.flush()
            runCatching { AppLogWriter.logFiles().forEach { it.delete() } }
                .onFailure { android.util.Log.w("AppLogWriter", "Failed to clear app logs", it) }
        }
    }

    /**
     * Writes the logs of the last week into <log dir>/log/export/maafw_logs_<time>.zip, in place of
     * earlier exports; null when there is nothing to export or the export failed.
     */
    @JvmStatic
    fun export(provider: Provider): File? {
        val now = System.currentTimeMillis()
        val files = provider.logEntries.get().filter { it.isFile && it.length() > 0 && now - it.lastModified() < 7 * 86_400_000L }
        if (files.isEmpty()) {
            cl4.a.e("\u6ca1\u6709\u53ef\u5bfc\u51fa\u7684\u65e5\u5fd7")
            return null
        }
        return runCatching {
            val dir = File(provider.logDirProvider.get(), "log/export").apply { mkdirs() }
            dir.listFiles()?.forEach { it.delete() }
            File(dir, "maafw_logs_" + Provider.FILE_NAME_FORMAT.format(java.util.Date()) + ".zip").also { Provider.writeArchive(provider, it, files) }
        }.onFailure { cl4.a.k(it, "\u5bfc\u51fa\u65e5\u5fd7\u5931\u8d25") }.getOrNull()
    }

    /** Offers the file to the apps that take it, through the app's file provider. */
    @JvmStatic
    fun share(context: Context, file: File, type: String) {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val send = Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, file.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
