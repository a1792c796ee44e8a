package com.cyrelio.maafw

import java.io.File
import unnamed.AppLogWriter

/**
 * The privileged side's logcat capture (ILogcatService): startCapture runs the device's logcat
 * into the file that logFifo names, rotated at maxKb KiB, in place of a capture already running;
 * destroy ends it. It runs as the service's user, so the file lies where that user and the app may
 * both write (the app's external folder). pipeFd is a descriptor of the caller's process, which
 * means nothing in this one.
 */
class LogcatCapture : ILogcatService.Stub() {
    private var process: Process? = null

    @Synchronized
    override fun startCapture(pipeFd: Int, maxKb: Int, logFifo: String) {
        process?.destroy()
        process = ProcessBuilder("logcat", "-v", "threadtime", "-f", logFifo, "-r", maxKb.toString(), "-n", "1").redirectErrorStream(true).start()
    }

    @Synchronized
    override fun destroy() {
        process?.destroy()
        process = null
    }

    companion object {
        /** The app's side: has the service capture logcat into logcat.log in the app log's folder, where the app log lists it. */
        @JvmStatic
        fun start(service: RemoteService) {
            service.logcatService?.startCapture(-1, 1024, File(AppLogWriter.logDir(), "logcat.log").absolutePath)
        }
    }
}
