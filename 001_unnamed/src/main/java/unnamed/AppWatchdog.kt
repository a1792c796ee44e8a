package unnamed

import android.os.RemoteException
import android.os.SystemClock

import androidx.compose.runtime.withFrameNanos

import com.cyrelio.maafw.third.Ln

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import rikka.shizuku.Shizuku

/**
 * Watches that the target app on the virtual display keeps running (pidof) and stays on
 * the virtual display, re-pinning it when it drifts. Problems are reported once through
 * [WatchdogState.status].
 */
object AppWatchdog {

    internal const val LOOP_INTERVAL_MS = 5_000L
    private const val REPIN_GRACE_MS = LOOP_INTERVAL_MS
    private const val MAX_REPIN_ATTEMPTS = 3

    suspend fun watchTarget(scope: CoroutineScope) {
        while (scope.isActive) {
            // The delay comes first, so the first check happens one interval after the loop
            // starts.
            delay(LOOP_INTERVAL_MS)

            val foreground = VirtualDisplayHolder.displayId.get()
            // -1 means no virtual display, so nothing is watched and the status goes to 0.
            if (foreground == -1) {
                WatchdogState.status.k(null, 0)
                continue
            }

            // Any exception from the lookup counts as no package on the display.
            val packageName = runCatching { ReflectionCache.packageOnDisplay(foreground) }.getOrNull()
            if (packageName != null) {
                // Seeing the package again resets the drift timer, the repin counter and both
                // report flags, so a later loss is reported anew.
                if (WatchdogState.target == null) Ln.i("AppWatchdog: target acquired: $packageName")
                WatchdogState.target = packageName
                WatchdogState.driftSince = 0L
                WatchdogState.repinAttempts = 0
                WatchdogState.repinFailedReported = false
                WatchdogState.goneReported = false
                WatchdogState.status.k(null, 1)
                continue
            }

            // The last acquired package stays the target after it leaves the display and is
            // checked with pidof.
            val target = WatchdogState.target
            if (target == null) {
                // Never acquired: nothing to watch yet.
                WatchdogState.status.k(null, 0)
                continue
            }

            val state = pidOf(target)
            when {
                state == PID_ABSENT -> if (!WatchdogState.goneReported) {
                    // Report once.
                    WatchdogState.goneReported = true
                    WatchdogState.status.k(null, 3)
                    Ln.w("AppWatchdog: $target process is gone")
                }

                state == PID_UNKNOWN -> {
                    // Unknown state: check again on the next period.
                }

                // Once the attempts reach MAX_REPIN_ATTEMPTS no further repin is tried until the
                // package is seen on the display again.
                WatchdogState.repinAttempts < MAX_REPIN_ATTEMPTS -> {
                    val now = SystemClock.elapsedRealtime()
                    when {
                        // A driftSince of 0 means no drift is being timed. With a 5000 ms loop,
                        // the first repin comes on the next check.
                        WatchdogState.driftSince == 0L -> {
                            // First observation outside the virtual display: grace period.
                            WatchdogState.driftSince = now
                            Ln.i("AppWatchdog: $target left the virtual display, grace ${LOOP_INTERVAL_MS}ms")
                        }

                        now - WatchdogState.driftSince >= REPIN_GRACE_MS -> {
                            Ln.w("AppWatchdog: $target drifted, repin attempt ${WatchdogState.repinAttempts + 1}/$MAX_REPIN_ATTEMPTS")
                            // Recovery needs repin to return true and isPinned not to deny it. An
                            // exception in repin counts as failure; one in isPinned counts as
                            // pinned.
                            val recovered = runCatching { ReflectionCache.repin(foreground, target) }
                                .getOrDefault(false)
                                && runCatching { ReflectionCache.isPinned(foreground, target) }
                                .getOrDefault(true)
                            when {
                                recovered -> {
                                    Ln.i("AppWatchdog: $target moved back to the virtual display")
                                    WatchdogState.driftSince = 0L
                                    WatchdogState.repinAttempts = 0
                                }

                                // The counter grows only on failure; reaching the limit reports
                                // status 2 once. driftSince stays set, so the next check retries
                                // without a new grace period.
                                ++WatchdogState.repinAttempts >= MAX_REPIN_ATTEMPTS && !WatchdogState.repinFailedReported -> {
                                    WatchdogState.repinFailedReported = true
                                    WatchdogState.status.k(null, 2)
                                    Ln.w("AppWatchdog: $target left the virtual display and repin failed")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Result of pidof: the process is running, absent, or its state is unknown.
    private const val PID_RUNNING = 0
    private const val PID_ABSENT = 1
    private const val PID_UNKNOWN = 2

    /**
     * Returns one of the three PID_ codes and never throws; exec or read failures become
     * PID_UNKNOWN.
     */
    private fun pidOf(packageName: String): Int {
        val result = runCatching {
            val process = Runtime.getRuntime().exec(arrayOf("pidof", packageName))
            val status = process.waitFor()
            val out = process.inputStream.bufferedReader().readText().trim()
            val err = process.errorStream.bufferedReader().readText().trim()
            // Ending it closes its streams, so no handle is left for the collector.
            process.destroy()
            when {
                status == 0 && out.isNotEmpty() -> PID_RUNNING
                // Exit 1 with no output at all means no such process.
                status == 1 && out.isEmpty() && err.isEmpty() -> PID_ABSENT
                else -> {
                    Ln.w("AppWatchdog: pidof $packageName unexpected: exit=$status out=$out err=$err")
                    PID_UNKNOWN
                }
            }
        }.getOrElse {
            Ln.w("AppWatchdog: pidof $packageName failed: ${it.message}")
            PID_UNKNOWN
        }
        return result
    }

    // Waits for one frame after another while the scope is active.
    suspend fun loop(scope: CoroutineScope) {
        while (scope.coroutineContext.isActive) {
            withFrameNanos { }
        }
    }

    suspend fun requestShizuku(scope: ProducerScope<*>) {
        // A fresh random code from 1000 to 9999 ties the result to this request's listener.
        val code = (1000..9999).random()
        val listener = PermissionResultListener(code, scope)
        Shizuku.addRequestPermissionResultListener(listener)
        LogForest.a.a("Requesting Shizuku permission with code=%d", code)
        try {
            Shizuku.requestPermission(code)
        } catch (e: RemoteException) {
            Shizuku.removeRequestPermissionResultListener(listener)
            CompiledThrows.o(e)
            return
        } catch (e: RuntimeException) {
            // Shizuku's API throws a failed or missing binder as a runtime exception: no result
            // comes, so the listener goes here too.
            Shizuku.removeRequestPermissionResultListener(listener)
            throw e
        }
        // Suspends until the producer scope closes, then removes the listener under the same lock
        // used to add it.
        scope.awaitClose {
            Shizuku.removeRequestPermissionResultListener(listener)
        }
    }
}
