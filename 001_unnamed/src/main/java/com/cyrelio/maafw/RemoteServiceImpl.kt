package com.cyrelio.maafw

import android.app.KeyguardManager
import android.content.Context
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.os.PowerManager
import android.view.MotionEvent
import android.view.Surface
import com.cyrelio.maafw.maa.MaaFrameworkLoader
import com.cyrelio.maafw.maa.PlanRunner
import com.cyrelio.maafw.runner.RunPlanPayload
import com.cyrelio.maafw.third.Ln
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AgentRuntimeDirs
import unnamed.AppWatchdog
import unnamed.VirtualDisplayHolder
import unnamed.WatchdogState

/**
 * The privileged side of RemoteService: runs as Shizuku's user service (shell) or in the root
 * process, and does its work with the device's own commands (wm, am, input, dumpsys) and the
 * display, keyguard and power services of its context.
 */
class RemoteServiceImpl(private val context: Context) : RemoteService.Stub() {
    private var rootDir: File? = null
    private var displayMode = MODE_BACKGROUND
    private var width = 0
    private var height = 0
    private var dpi = 160
    private var display: VirtualDisplay? = null
    private var runnerCallback: IMaaRunnerCallback? = null
    private var touchCallback: ITouchEventCallback? = null
    private var previewSurface: Surface? = null

    /** The logcat capture it hands out. */
    @JvmField
    var logcat: ILogcatService? = LogcatCapture()

    override fun setup(rootDir: String, logDir: String, debug: Boolean): Boolean {
        val root = File(rootDir)
        if (!root.isDirectory || !(File(logDir).isDirectory || File(logDir).mkdirs())) return false
        this.rootDir = root
        // Agents' runtimes are unpacked beside the logs, where the privileged side writes.
        AgentRuntimeDirs.root = File(logDir).absoluteFile.resolveSibling("agent-runtime")
        return true
    }

    override fun setVirtualDisplayMode(mode: Int): Boolean {
        if (mode != MODE_BACKGROUND && mode != MODE_FOREGROUND) return false
        displayMode = mode
        return true
    }

    override fun setVirtualDisplayResolution(width: Int, height: Int, dpi: Int) {
        this.width = width
        this.height = height
        this.dpi = dpi
    }

    /** The display the run drives: the primary one in foreground mode, else a new virtual one; -1 if none. */
    override fun startVirtualDisplay(): Int {
        stopVirtualDisplay()
        val id = if (displayMode == MODE_FOREGROUND) 0 else runCatching {
            val manager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            val created = manager.createVirtualDisplay("maafw", width, height, dpi, previewSurface,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC or DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY)
            display = created
            created.display.displayId
        }.onFailure { Ln.w("startVirtualDisplay failed", it) }.getOrDefault(-1)
        VirtualDisplayHolder.displayId.set(id)
        return id
    }

    override fun stopVirtualDisplay() {
        display?.release()
        display = null
        VirtualDisplayHolder.displayId.set(-1)
    }

    @Volatile
    private var runner: PlanRunner? = null

    /** Starts the plan on its own thread, unless a run goes on or MaaFramework cannot be loaded. */
    override fun startRun(planJson: String): Boolean {
        if (runner != null) return false
        val library = MaaFrameworkLoader.load() ?: return false
        @Suppress("UNCHECKED_CAST")
        val plan = runCatching { PLAN_JSON.decodeFromString(RunPlanPayload.`$serializer`.INSTANCE as KSerializer<RunPlanPayload>, planJson) }
            .onFailure { Ln.w("startRun: bad plan", it) }.getOrNull() ?: return false
        val started = PlanRunner(library, plan, VirtualDisplayHolder.displayId.get().coerceAtLeast(0), runnerCallback, rootDir?.path ?: ".")
        runner = started
        // While the run goes on, the watchdog keeps the target app on the run's display.
        val watchdog = CoroutineScope(Dispatchers.IO).launch { AppWatchdog.watchTarget(this) }
        Thread({
            val (status, message) = started.run()
            watchdog.cancel()
            // Over before it is reported, so that the next run can start at once.
            runner = null
            runCatching { runnerCallback?.onFinished(status, message) }
        }, "maa-run").start()
        return true
    }

    override fun stopRun(): String? {
        runner?.stop()
        return null
    }

    /** The app the watchdog follows, else the one resumed on the device. */
    override fun watchdogTargetPackage(): String? = WatchdogState.target ?: resumedPackage()

    private fun resumedPackage(): String? {
        val activities = shell("dumpsys", "activity", "activities")
        return RESUMED.find(activities.out)?.groupValues?.get(1)
    }

    override fun setForcedDisplaySize(width: Int, height: Int): String? = shell("wm", "size", "${width}x$height").error()

    override fun clearForcedDisplaySize(): String? = shell("wm", "size", "reset").error()

    /**
     * Wakes the screen and dismisses the keyguard, entering the credential where it asks for one:
     * 0 unlocked, 4 already unlocked, 1 screen still off, 2 a credential is needed, 3 it was
     * refused, 5 the device does not take these commands.
     */
    override fun unlock(credential: String?): Int {
        val keyguard = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val power = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (power.isInteractive && !keyguard.isKeyguardLocked) return 4
        if (shell("input", "keyevent", "KEYCODE_WAKEUP").exit != 0) return 5
        if (!power.isInteractive) return 1
        shell("wm", "dismiss-keyguard")
        if (!keyguard.isKeyguardLocked) return 0
        if (credential.isNullOrEmpty()) return 2
        shell("input", "text", credential)
        shell("input", "keyevent", "KEYCODE_ENTER")
        return if (keyguard.isKeyguardLocked) 3 else 0
    }

    override fun stopTargetApp() {
        val target = watchdogTargetPackage()
        if (target == null) {
            Ln.w("stopTargetApp: no target app")
            return
        }
        shell("am", "force-stop", target).error()?.let { Ln.w("stopTargetApp: $it") }
    }

    override fun touchDown(x: Float, y: Float) = touch("DOWN", MotionEvent.ACTION_DOWN, x, y)

    override fun touchMove(x: Float, y: Float) = touch("MOVE", MotionEvent.ACTION_MOVE, x, y)

    override fun touchUp(x: Float, y: Float) = touch("UP", MotionEvent.ACTION_UP, x, y)

    /** Injects the touch on the run's display and tells the preview where it landed. */
    private fun touch(phase: String, action: Int, x: Float, y: Float) {
        val displayId = VirtualDisplayHolder.displayId.get().coerceAtLeast(0)
        val error = shell("input", "-d", displayId.toString(), "motionevent", phase, x.toInt().toString(), y.toInt().toString()).error()
        if (error != null) Ln.w("touch $phase: $error") else runCatching { touchCallback?.onCallback(x.toInt(), y.toInt(), action) }
    }

    override fun setRunnerCallback(callback: IMaaRunnerCallback?) {
        runnerCallback = callback
    }

    override fun setTouchCallback(callback: ITouchEventCallback?) {
        touchCallback = callback
    }

    /** The virtual display, now or once started, shows its picture on the surface. */
    override fun setPreviewSurface(surface: Surface?) {
        previewSurface = surface
        display?.surface = surface
    }

    override fun getLogcatService(): ILogcatService? = logcat

    override fun destroy() {
        stopVirtualDisplay()
        runCatching { logcat?.destroy() }
    }

    /** What a command printed and how it ended. */
    class Output(val exit: Int, val out: String, val err: String) {
        /** null when the command succeeded, else what it said. */
        fun error(): String? = if (exit == 0) null else err.ifBlank { out }.trim().ifEmpty { "exit $exit" }
    }

    companion object {
        // RunMode's order, as DisplayMode.code gives it
        const val MODE_FOREGROUND = 0
        const val MODE_BACKGROUND = 1
        private val PLAN_JSON = Json { ignoreUnknownKeys = true }
        private val RESUMED = Regex("ResumedActivity[:=] ?ActivityRecord\\{\\S+ u\\d+ ([\\w.]+)/")

        @JvmStatic
        fun shell(vararg command: String): Output = try {
            val process = ProcessBuilder(*command).start()
            val out = process.inputStream.bufferedReader().readText()
            val err = process.errorStream.bufferedReader().readText()
            Output(process.waitFor(), out, err)
        } catch (e: java.io.IOException) {
            Output(127, "", e.message ?: e.toString())
        }
    }
}
