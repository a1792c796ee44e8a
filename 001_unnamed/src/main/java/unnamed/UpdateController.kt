package unnamed

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import androidx.core.app.ServiceCompat
import com.cyrelio.maafw.notification.provider.AppHttpClient
import com.cyrelio.maafw.service.UpdateDownloadForegroundService
import com.overflow65537.maafw.punish.R
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

/** What the update download does, as its notification and the settings show it; a failure is its DownloadError. */
interface DownloadStatus

object DownloadIdle : DownloadStatus

class DownloadProgress(val currentVersion: String, val receivedBytes: Long, val totalBytes: Long) : DownloadStatus

class DownloadFinished(val file: File) : DownloadStatus

typealias UpdateDownloadProgressUi = UpdateDownloadProgressSnapshot

/** The download notification of this state: sizes as formatBytes writes them, texts by their resource. */
fun DownloadStatus.toProgressUi(formatBytes: (Long) -> String, text: (Int) -> String, errorMessage: String?): UpdateDownloadProgressUi = when (this) {
    is DownloadFinished -> UpdateDownloadProgressSnapshot(R.string.update_download_finished, text(R.string.update_download_installing), null, 1000, false, false, true)
    is DownloadError -> UpdateDownloadProgressSnapshot(R.string.update_download_failed, errorMessage ?: message, null, 0, false, false, true)
    else -> {
        val progress = this as? DownloadProgress
        val total = progress?.totalBytes ?: -1
        val permille = if (total > 0) (progress!!.receivedBytes * 1000 / total).toInt() else 0
        val size = formatBytes(progress?.receivedBytes ?: 0) + if (total > 0) " / " + formatBytes(total) else ""
        UpdateDownloadProgressSnapshot(R.string.update_download_title, size, if (total > 0) "${permille / 10}%" else null, permille, total <= 0, true, false)
    }
}

/** Enters the foreground with the update download's notification (9101), as a data sync. */
object ForegroundCompat {
    @JvmStatic
    fun startForeground(service: Service, notification: Notification) =
        ServiceCompat.startForeground(service, 9101, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
}

/** The update section's actions: check, then download and install the newer version. */
object CheckUpdate

object DownloadUpdate

/** Saves a key of the update sources, trimmed: kind 0 the GitHub token, 1 the mirror's CDK. */
class SetUpdateKey(@JvmField val kind: Int, @JvmField val text: String)

/**
 * The update: checks the chosen source and channel (AppSettings) against the app's version;
 * downloads the newer package into the update folder while UpdateDownloadForegroundService shows
 * its progress, refuses a package whose SHA-256 digest is malformed or differs, and hands a good
 * one to UpdateInstaller. The settings' update section shows state.
 */
class UpdateController(private val context: Context, private val settings: AppSettings, private val store: SettingsStore) : UpdateRepository {
    /** The download's state, which the download service follows. */
    val model = Model()

    class Model {
        val state = MutableStateFlow<DownloadStatus>(DownloadIdle)
    }

    val state = MutableStateFlow(UpdateState(UpdateStatus(null, null, false, 0L, 0L, false)))
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun onAction(action: Any) {
        scope.launch {
            when (action) {
                CheckUpdate -> show(UpdateCheck.check(settings.downloadMirror.value as UpdateSource, settings.releaseChannel.value == ReleaseChannel.BETA,
                    settings.customToken.value as String, settings.customUrl.value as String, UpdateCheck.appVersion(context)))
                DownloadUpdate -> (state.value.status.result as? UpdateAvailable)?.takeIf { model.state.value !is DownloadProgress }?.let { download(it) }
                is SetUpdateKey -> store.setText(action.kind, action.text.trim())
            }
        }
    }

    private fun show(result: UpdateResult?, message: String? = null, progress: DownloadProgress? = null, installerStarted: Boolean = false) {
        state.value = UpdateState(UpdateStatus(result, message, progress != null, progress?.receivedBytes ?: 0L, progress?.totalBytes ?: 0L, installerStarted))
    }

    private fun progress(update: UpdateAvailable, progress: DownloadProgress) {
        model.state.value = progress
        show(update, progress = progress)
    }

    private fun download(update: UpdateAvailable) {
        progress(update, DownloadProgress(update.version, 0, -1))
        val service = Intent(context, UpdateDownloadForegroundService::class.java)
        context.startForegroundService(service)
        val file = File(UpdateInstaller.updateDir(), "app-${update.version}.apk")
        val error = fetch(update, file)
        context.stopService(service)
        if (error != null) {
            file.delete()
            model.state.value = error
            show(update, context.getString(R.string.update_download_failed) + ": " + error.message)
            return
        }
        model.state.value = DownloadFinished(file)
        val installed = UpdateInstaller(context, UpdateInstaller.updateDir()).install(UpdateInfo(file))
        show(update, (installed as? InstallFailed)?.message, installerStarted = installed is IntentLaunched)
    }

    /** Downloads the package into the file: null, or the kind of failure. */
    private fun fetch(update: UpdateAvailable, file: File): DownloadError? {
        val url = update.url?.toHttpUrlOrNull() ?: return DownloadError.INVALID_URL
        val expected = update.digest?.let { digest ->
            digest.removePrefix("sha256:").lowercase().takeIf { it.matches(Regex("[0-9a-f]{64}")) } ?: return DownloadError.INVALID_DIGEST
        }
        val sha256 = MessageDigest.getInstance("SHA-256")
        try {
            AppHttpClient.client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return DownloadError.HTTP
                val body = response.body!!
                val output = try {
                    file.parentFile!!.mkdirs()
                    file.outputStream()
                } catch (e: IOException) {
                    return DownloadError.STORAGE
                }
                output.use {
                    val input = body.byteStream()
                    val buffer = ByteArray(64 * 1024)
                    var received = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        try {
                            output.write(buffer, 0, read)
                        } catch (e: IOException) {
                            return DownloadError.STORAGE
                        }
                        sha256.update(buffer, 0, read)
                        received += read
                        progress(update, DownloadProgress(update.version, received, body.contentLength()))
                    }
                }
            }
        } catch (e: IOException) {
            return DownloadError.NETWORK
        } catch (e: RuntimeException) {
            return DownloadError.UNKNOWN
        }
        val actual = sha256.digest().joinToString("") { "%02x".format(it) }
        return if (expected != null && expected != actual) DownloadError.DIGEST_MISMATCH else null
    }
}
