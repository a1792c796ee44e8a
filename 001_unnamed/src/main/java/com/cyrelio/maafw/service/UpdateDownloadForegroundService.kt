/*
 * Keeps an update download visible as a foreground notification. On start, the service posts a
 * placeholder notification to enter the foreground. It then collects the UpdateController's
 * download state and reposts the notification from it, at most once per second and only while the
 * state is DownloadProgress. Each refresh maps the state to an UpdateDownloadProgressUi and builds
 * one progress-style notification under a single ID, so each update replaces the last. The poll
 * job and the last refresh time are shared by onCreate, onStartCommand and the refresh loop, and
 * onDestroy cancels the scope that owns the job.
 */
package com.cyrelio.maafw.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import com.cyrelio.maafw.MainActivity
import com.overflow65537.maafw.punish.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import unnamed.DownloadError
import unnamed.DownloadFinished
import unnamed.DownloadProgress
import unnamed.DownloadStatus
import unnamed.ForegroundCompat
import unnamed.Logger
import unnamed.UpdateController
import unnamed.UpdateDownloadProgressUi
import unnamed.toProgressUi

class UpdateDownloadForegroundService : Service() {

    /**
     * Koin resolves the controller lazily, on the first read of value.
     */
    private val updateController: Lazy<UpdateController> = inject()

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and the Main dispatcher runs
     * all notification work on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var pollJob: Job? = null
    /**
     * Starting at zero makes the first refresh's remaining delay negative, so it posts at once.
     */
    private var lastRefreshMillis = INITIAL_REFRESH_MILLIS
    private var channelCreated = false

    companion object {
        private const val MIN_REFRESH_INTERVAL_MS = 1_000L
        /**
         * Also used as the PendingIntent request code.
         */
        private const val NOTIFICATION_ID = 9101
        private const val CHANNEL_ID = "maa_update_download"
        private const val INITIAL_REFRESH_MILLIS = 0L
    }

    // 轮询下载进度并刷新通知
    private fun startPolling() {
        // a running job keeps refreshing, so don't start a second one
        if (pollJob?.isActive == true) return
        pollJob = scope.launch {
            // The refresh runs inside collect, so a throttling delay holds up handling of the next
            // emission.
            updateController.value.model.state.collect { refreshNotification() }
        }
    }

    private suspend fun refreshNotification() {
        // Example: if the last post was 300 ms ago, this gives 1000 - 300 = 700 and the loop waits
        // 700 ms before posting.
        val remainingDelay =
            MIN_REFRESH_INTERVAL_MS - (SystemClock.elapsedRealtime() - lastRefreshMillis)
        if (remainingDelay > 0) delay(remainingDelay)
        // The body ends in return, so it posts at most once per emission, and only while the state
        // is still DownloadProgress after the wait.
        while (updateController.value.model.state.value is DownloadProgress) {
            lastRefreshMillis = SystemClock.elapsedRealtime()
            postNotification(buildNotification(createUiState()))
            return
        }
    }

    // 构建通知
    private fun buildNotification(model: UpdateDownloadProgressUi): Notification {
        val progressStyle = NotificationCompat.ProgressStyle().apply<NotificationCompat.ProgressStyle> {
            setStyledByProgress(true)
            setProgressIndeterminate(model.indeterminate)
            setProgressTrackerIcon(
                IconCompat.createWithResource(
                    this@UpdateDownloadForegroundService,
                    R.drawable.ic_progress_tracker
                )
            )
            // One segment of length 1000 matches the 0..1000 scale used by setProgress below, so a
            // progress of 500 shows half full.
            addProgressSegment(
                NotificationCompat.ProgressStyle.Segment(1000).setColor(0xFF2196F3.toInt())
            )
            if (!model.indeterminate) {
                setProgress(model.progress)
            }
        }

        return NotificationCompat.Builder(
            this@UpdateDownloadForegroundService,
            CHANNEL_ID
        ).apply {
            setSmallIcon(R.drawable.ic_notification)
            setColor(0xFF2196F3.toInt())
            setContentTitle(
                getString(
                    model.titleRes,
                    model.shortCriticalText ?: ""
                )
            )
            // A blank text becomes null, so no empty content line is shown.
            setContentText(model.contentText.takeIf { it.isNotBlank() })
            setProgress(1000, model.progress, model.indeterminate)
            setStyle(progressStyle)
            setContentIntent(
                PendingIntent.getActivity(
                    this@UpdateDownloadForegroundService,
                    NOTIFICATION_ID,
                    Intent(this@UpdateDownloadForegroundService, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    },
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            setOngoing(model.ongoing)
            setAutoCancel(model.autoCancel)
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // before API 36 promotion can't be checked, so it is always requested
            extras.putBoolean(
                "android.requestPromotedOngoing",
                Build.VERSION.SDK_INT < 36 || manager.canPostPromotedNotifications()
            )
            setSilent(true)
            setOnlyAlertOnce(true)
            setCategory(NotificationCompat.CATEGORY_PROGRESS)
            model.shortCriticalText?.takeIf { it.isNotBlank() }?.let { text ->
                setShortCriticalText(text)
                // Below API 36 the text is also copied into the extras under the platform key,
                // alongside the compat call.
                if (Build.VERSION.SDK_INT < 36) {
                    extras.putString(
                        "android.shortCriticalText",
                        text
                    )
                }
            }
        }.build()
    }

    private fun postNotification(notification: Notification) {
        // Failures are logged and not rethrown, so one failed notify doesn't end the poll
        // coroutine.
        runCatching {
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
                .notify(NOTIFICATION_ID, notification)
        }.onFailure { err ->
            Logger.error(err, "Failed to update download notification")
        }
    }

    private fun createUiState(): UpdateDownloadProgressUi =
        (updateController.value.model.state.value as DownloadStatus).toProgressUi(
            { bytes -> "%.1f MB".format(bytes / 1_048_576.0) },
            { resId -> getString(resId) },
            (updateController.value.model.state.value as? DownloadError)?.message
        )

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // The channel is low importance, with sound, vibration and badge turned off, so progress
        // updates stay quiet.
        if (!channelCreated) {
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    getString(R.string.notification_channel_update_download),
                    NotificationManager.IMPORTANCE_LOW
                ).apply {
                    description = getString(R.string.notification_channel_update_download_desc)
                    setShowBadge(false)
                    setSound(null, null)
                    enableVibration(false)
                }
            )
            channelCreated = true
        }
        // Built from placeholder values with empty formatters, so it doesn't depend on the live
        // state.
        val startupNotification = buildNotification(
            DownloadProgress(currentVersion = "", receivedBytes = 0, totalBytes = -1)
                .toProgressUi({ "" }, { "" }, null)
        )
        // API 34 and up goes through ForegroundCompat. Older versions call startForeground with
        // the fixed ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundCompat.startForeground(this, startupNotification)
        } else {
            startForeground(NOTIFICATION_ID, startupNotification)
        }
        // Foreground is entered before this check, so even a finished download meets the
        // foreground start requirement before the service removes its notification and stops.
        if (updateController.value.model.state.value is DownloadFinished) {
            runCatching { stopForeground(STOP_FOREGROUND_REMOVE) }
            runCatching { stopSelf() }
            return
        }
        startPolling()
    }

    override fun onDestroy() {
        pollJob = null
        // A cancelled scope can't launch again, so this service instance never polls after
        // destroy.
        scope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each start command refreshes the notification from the current state, and startPolling
        // ignores the call if a job is already running.
        val notification = buildNotification(createUiState())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundCompat.startForeground(this, notification)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        startPolling()
        // The system won't recreate the service if it is killed.
        return Service.START_NOT_STICKY
    }
}
