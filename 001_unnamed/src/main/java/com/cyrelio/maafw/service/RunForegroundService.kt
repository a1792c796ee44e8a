package com.cyrelio.maafw.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import com.overflow65537.maafw.punish.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import unnamed.StagedSuspendTask

/** Keeps the app in the foreground while a run goes on, its notification telling what runs. */
class RunForegroundService : Service() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onBind(intent: Intent?) = null

    /** Follows the run: its notification tells the task that runs, and the service ends with the run. */
    override fun onCreate() {
        super.onCreate()
        StagedSuspendTask(18, null, this).invoke(scope, null)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        notify(intent?.getStringExtra(EXTRA_TEXT))
        return START_NOT_STICKY
    }

    /** Shows the run's notification with this text. */
    fun notify(text: String?) {
        val manager = getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(NotificationChannel(CHANNEL, getString(R.string.notification_channel_running), NotificationManager.IMPORTANCE_LOW))
        val notification = Notification.Builder(this, CHANNEL)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(getString(R.string.run_notification_title))
            .setContentText(text)
            .setOngoing(true)
            .build()
        startForeground(NOTIFICATION_ID, notification)
    }

    companion object {
        const val NOTIFICATION_ID = 9001
        private const val CHANNEL = "run_running"
        private const val EXTRA_TEXT = "text"

        /** Shows the run's notification with this text, starting the service if it does not run. */
        @JvmStatic
        fun show(context: Context, text: String) {
            context.startForegroundService(Intent(context, RunForegroundService::class.java).putExtra(EXTRA_TEXT, text))
        }

        @JvmStatic
        fun stop(context: Context) {
            context.stopService(Intent(context, RunForegroundService::class.java))
        }
    }
}
