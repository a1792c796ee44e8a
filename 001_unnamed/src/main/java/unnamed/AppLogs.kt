package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.cyrelio.maafw.log.Provider
import java.io.File

/** The app log's exporter (its clearing and export are StagedSuspendTask 1 and 14), and sharing a log file. */
object AppLogs {
    /** The logs an export takes: the app's log files and the run logs. */
    @JvmStatic
    fun exporter(): Provider = Provider(
        { AppLogWriter.logFiles() + RunFileParser.runDir(RunFileParser()).listFiles().orEmpty() },
        { AppPaths.LOG_DIR },
    )

    /** Offers the file to the apps that take it, through the app's file provider. */
    @JvmStatic
    fun share(context: Context, file: File, type: String) {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val send = Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, file.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
