/*
 * Robolectric tests that drive the home screen and the privileged remote service end to end. Each
 * test starts from home(), which wipes the device-state directory, installs Shizuku's manager
 * package and hands over the server's binder, then clicks labelled controls and polls with await
 * until the screen or a condition changes. Service-level tests bind the service, attach a Recorder
 * as its runner callback and start runs from JSON plans built by plan(). The files size, top and
 * input under the device directory show what the service did to the device, and the tests read
 * them back. RemoteServiceHolder.current and Shizuku's static fields outlive a test, so
 * forgetShizuku clears them after each one.
 */
package com.cyrelio.maafw

import android.app.NotificationManager
import android.content.pm.PackageInfo
import android.os.IBinder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyrelio.maafw.domain.ConfiguredTask
import com.cyrelio.maafw.domain.RunConfiguration
import com.cyrelio.maafw.root.RootServiceBootstrapRegistry
import com.cyrelio.maafw.service.RunForegroundService
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import rikka.shizuku.Shizuku
import stub.shizuku.ShizukuServer
import unnamed.AppPaths
import unnamed.AutomationViewModel
import unnamed.ImportProject
import unnamed.LoadedState
import unnamed.PluralStrings
import unnamed.PrivilegedServiceState
import unnamed.RemoteServiceHolder
import unnamed.RootServiceConnector
import unnamed.ServiceConnectionHandler
import unnamed.ShowMessage

/** The privileged backend from home: Shizuku (its server's stand-in) binds the service, root's bootstrap. */
@RunWith(RobolectricTestRunner::class)
class BackendTest {
    /**
     * Taken from the DEVICE_STATE environment variable, else target/device under the working
     * directory; home() deletes it first, so no test sees another's size, top or input files.
     */
    private val device = File(System.getenv("DEVICE_STATE") ?: "target/device")
    /**
     * Assigned only in home(), so serviceDeathDisconnects must call home() before killUserServices
     * or the lateinit read throws.
     */
    private lateinit var server: ShizukuServer

    /** Every text the screen showed while awaited. */
    private val seen = mutableSetOf<String>()

    /**
     * The texts on screen are added to seen before the check, so a label that shows only briefly,
     * such as a running task's progress, can still be asserted after the screen has moved on.
     */
    private fun MainActivity.shows(text: String) = text in texts(window.decorView).also { seen += it }

    /**
     * Polls for up to ten seconds, idling the main looper and sleeping 10 ms between checks so
     * background work can progress. It never fails on timeout and does not return the condition's
     * result: it idles once more and returns the current texts, and the caller makes the
     * assertion.
     */
    private fun MainActivity.await(test: () -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 10_000
        while (!test() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        ShadowLooper.idleMainLooper()
        return texts(window.decorView)
    }

    /**
     * The cast throws ClassCastException if the activity's lazy holder yields any other view
     * model.
     */
    private val MainActivity.viewModel get() = lazyHolder.value as AutomationViewModel

    /** Home with Shizuku's manager installed and its server's binder received, as the start has it. */
    private fun home(refuse: Boolean = false): MainActivity {
        // Starting from an empty device directory keeps earlier runs' files out of this test's
        // assertions.
        device.deleteRecursively()
        val app = RuntimeEnvironment.getApplication()
        // The shadow package manager now reports a package with the manager's name as installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = ShizukuServer.MANAGER_PACKAGE })
        server = ShizukuServer(app)
        // The refusal is set up before the binder is sent; refusedPermissionIsShown depends on it
        // to see the authorization rejected on Connect.
        if (refuse) server.refuse()
        server.sendBinder(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting for this label means the app has taken in the binder before the test clicks
        // anything.
        activity.await { "Shizuku is ready" in texts(activity.window.decorView) }
        return activity
    }

    /**
     * The collector runs on Dispatchers.Unconfined, so each ShowMessage is appended on the
     * emitting thread as soon as it is emitted. It is resolved with the activity's resources, so
     * the list holds display text and not resource references.
     */
    private fun MainActivity.messages(): MutableList<String> {
        val messages = mutableListOf<String>()
        CoroutineScope(Dispatchers.Unconfined).launch {
            viewModel.eventFlow.collect { if (it is ShowMessage) messages += PluralStrings.resolve(it.message, resources) }
        }
        return messages
    }

    @After
    fun forgetShizuku() {
        // Both the holder and Shizuku's binder and service fields are static, so without this the
        // next test's home() would start with an old binding.
        RemoteServiceHolder.current = null
        // set(null, null) only works on static fields, so both names must stay static fields of
        // Shizuku.
        for (field in listOf("binder", "service")) Shizuku::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun connectForcesResolutionStopsTheTargetAppAndDisconnects() {
        val activity = home()
        val messages = activity.messages()
        // Sent before Connect, the action is refused, and that refusal is the first and only
        // message.
        activity.viewModel.onAction(unnamed.ApplyResolution)
        activity.await { messages.isNotEmpty() }
        assertEquals(listOf("The service must be running first"), messages)
        messages.clear()
        activity.click("Connect")
        // Waiting for Connected, then checking that the button now says Disconnect.
        val connected = activity.await { "Connected" in texts(activity.window.decorView) }
        assertTrue(connected.toString(), "Disconnect" in connected)
        assertEquals(PrivilegedServiceState.Connected, activity.viewModel.uiState.value.privilegedService)
        assertNotNull(RemoteServiceHolder.current)

        // once connected, the service captures logcat into the app log
        val logcat = File(unnamed.AppLogWriter.logDir(), "logcat.log")
        // beginning of main is the header logcat writes at the start of its main buffer, so the
        // text shows that captured output has reached the file.
        activity.await { logcat.exists() && "beginning of main" in logcat.readText() }
        assertTrue(logcat.exists() && "beginning of main" in logcat.readText())

        // the forced size reaches the device through the service, and home says so
        activity.viewModel.onAction(unnamed.ApplyResolution)
        // messages was cleared after the refusal, so the first message now is the result of
        // applying the resolution.
        activity.await { messages.isNotEmpty() }
        assertEquals("Resolution set to 720x1280", messages.last())
        // The size file holds the forced size 720x1280, which is portrait, unlike the 1280x720
        // landscape plans used below.
        assertEquals("720x1280", File(device, "size").readText().trim())
        activity.viewModel.onAction(unnamed.ClearResolution)
        // One message from the apply and one from the clear make two.
        activity.await { messages.size == 2 }
        assertEquals("Resolution restored", messages.last())
        assertFalse(File(device, "size").exists())

        // close app stops the app the device shows
        File(device, "top").writeText("com.example.game\n")
        activity.click("Close app")
        activity.await { !File(device, "top").exists() }
        assertFalse(File(device, "top").exists())

        activity.click("Disconnect")
        // After disconnecting, home goes back to Shizuku is ready and offers Connect again.
        val disconnected = activity.await { "Shizuku is ready" in texts(activity.window.decorView) }
        assertTrue(disconnected.toString(), "Connect" in disconnected)
        assertNull(RemoteServiceHolder.current)
        assertEquals(PrivilegedServiceState.Disconnected, activity.viewModel.uiState.value.privilegedService)
    }

    @Test
    fun screenSaverAsksToDrawOverAppsThenCoversThemInBlackUntilTapped() {
        val activity = home()
        activity.click("Connect")
        activity.await { activity.shows("Connected") }
        activity.click("Screen saver")
        var started: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the loop keeps the first one it
        // sees in started.
        activity.await { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started!!.action)

        // back from the system's screen with the permission given, a black window covers the apps until it is tapped
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        shadowOf(activity).receiveResult(started, android.app.Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) // the answer is handed on 100 ms later
        // Views added through the window manager, and not the activity's own views, are where the
        // overlay window appears.
        val windows = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(activity.application.getSystemService(android.view.WindowManager::class.java))
        // Looked up again on each call, because the saver view is added and later removed.
        fun saver() = windows.views.firstOrNull { it.id == com.overflow65537.maafw.punish.R.id.screen_saver }
        activity.await { saver() != null }
        val params = saver()!!.layoutParams as android.view.WindowManager.LayoutParams
        assertEquals(android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type)
        assertEquals(android.view.WindowManager.LayoutParams.MATCH_PARENT, params.width)
        assertEquals(android.graphics.Color.BLACK, (saver()!!.background as android.graphics.drawable.ColorDrawable).color)
        saver()!!.performClick()
        // After the tap, the saver view is no longer among the window manager's views.
        activity.await { saver() == null }
        assertNull(saver())
    }

    @Test
    fun serviceDeathDisconnects() {
        val activity = home()
        activity.click("Connect")
        activity.await { "Connected" in texts(activity.window.decorView) }
        // Killing the server's user services ends the binding from outside, and the state becomes
        // Died, not Disconnected as after the Disconnect button.
        server.killUserServices()
        activity.await { "Shizuku is ready" in texts(activity.window.decorView) }
        assertNull(RemoteServiceHolder.current)
        assertEquals(PrivilegedServiceState.Died, activity.viewModel.uiState.value.privilegedService)
    }

    @Test
    fun refusedPermissionIsShown() {
        val activity = home(refuse = true)
        val messages = activity.messages()
        activity.click("Connect")
        activity.await { messages.isNotEmpty() }
        // With refusal on, Connect produces only this message, and no service is bound.
        assertEquals(listOf("Backend rejected the authorization: Shizuku"), messages)
        assertNull(RemoteServiceHolder.current)
        assertEquals(PrivilegedServiceState.Disconnected, activity.viewModel.uiState.value.privilegedService)
    }

    /**
     * Turns each callback into a line on a blocking queue, because the service calls it from other
     * threads. onEvent keeps only Tasker.Task events and cuts the entry out of the detail text: a
     * detail containing "entry":"First" with message Tasker.Task.Starting becomes
     * Tasker.Task.Starting First.
     */
    private class Recorder : IMaaRunnerCallback.Stub() {
        val calls = java.util.concurrent.LinkedBlockingQueue<String>()
        override fun onAgentOutput(line: String?, isStderr: Boolean) { calls += "agent says $line" }
        override fun onAgentConnected(socketPort: Int, taskCount: Int, finalHash: String?) { calls += "agent connected for $taskCount" }
        override fun onTaskStarted(taskId: String?, index: Int, total: Int) { calls += "started $taskId $index/$total" }
        override fun onTaskFinished(taskId: String?, success: Boolean, error: String?) { calls += "finished $taskId $success" }
        override fun onFinished(exitCode: Int, errorMessage: String?) { calls += "end $exitCode $errorMessage" }
        override fun onEvent(msg: String?, detail: String?) { if (msg!!.startsWith("Tasker.Task")) calls += "$msg ${detail!!.substringAfter("\"entry\":\"").substringBefore('"')}" }
        /**
         * Waits up to ten seconds for the next line; if none comes, poll returns null and !! fails
         * the test instead of letting it hang.
         */
        fun next() = calls.poll(10, java.util.concurrent.TimeUnit.SECONDS)!!
        /**
         * Collects lines up to and including the first one starting with end. Later lines stay in
         * the queue for the next call.
         */
        fun untilEnd(): List<String> = buildList { do add(next()) while (!last().startsWith("end")) }
    }

    /**
     * Each task's id is its entry in lower case: entry First gets id first, which is why the
     * Recorder reports started first 0/2. The generated serializer is cast to KSerializer<Any> so
     * the payload can be encoded without its static type.
     */
    private fun plan(bundle: File, vararg entries: String, agents: List<Any> = emptyList(), apk: String = ""): String {
        val tasks = entries.map { com.cyrelio.maafw.runner.RuntimeTaskPayload(it.lowercase(), it, emptyList<Any>()) }
        val payload = com.cyrelio.maafw.runner.RunPlanPayload(arrayListOf(bundle.path), 1280, 720, 1, ArrayList(tasks), ArrayList(agents), apk, "", emptyMap<String, String>())
        @Suppress("UNCHECKED_CAST")
        return kotlinx.serialization.json.Json.encodeToString(com.cyrelio.maafw.runner.RunPlanPayload.`$serializer`.INSTANCE as kotlinx.serialization.KSerializer<Any>, payload)
    }

    /** A resource bundle whose pipeline has the nodes First, Second and Third. */
    private fun bundle() = File(device, "bundle").apply { File(this, "pipeline").mkdirs(); File(this, "pipeline/main.json").writeText("""{"First": {}, "Second": {}, "Third": {}}""") }

    /** The service, bound from home, reporting its runs to the recorder. */
    private fun connectedService(recorder: Recorder): RemoteService {
        val activity = home()
        activity.click("Connect")
        activity.await { RemoteServiceHolder.current != null }
        // The callback is attached only once the holder has a service, so every line of later runs
        // reaches the recorder.
        return RemoteServiceHolder.current!!.also { it.setRunnerCallback(recorder) }
    }

    @Test
    fun theServiceRunsAPlanThroughMaaFrameworkAndStopsIt() {
        val recorder = Recorder()
        val service = connectedService(recorder)
        val bundle = bundle()

        // startRun returns true for each plan here, even the one whose bundle is missing; failures
        // arrive through the callback.
        assertTrue(service.startRun(plan(bundle, "First", "Second")))
        val run = recorder.untilEnd()
        assertEquals("end 0 null", run.last())
        // Compared as a set because callbacks and events can arrive in any order; the size check
        // below excludes duplicates and extra lines.
        assertEquals(setOf("started first 0/2", "Tasker.Task.Starting First", "Tasker.Task.Succeeded First", "finished first true",
            "started second 1/2", "Tasker.Task.Starting Second", "Tasker.Task.Succeeded Second", "finished second true", "end 0 null"), run.toSet())
        assertEquals(9, run.size)

        // a task whose entry is no node of the bundle's pipeline fails, the others succeed
        assertTrue(service.startRun(plan(bundle, "First", "Unknown")))
        // Only finished and end lines are kept, so events do not affect the check; one failed task
        // of two gives exit code 3 and the message 1 of 2 tasks failed.
        assertEquals(listOf("finished first true", "finished unknown false", "end 3 1 of 2 tasks failed"), recorder.untilEnd().filter { it.startsWith("finished") || it.startsWith("end") })

        // a missing bundle fails the run before any task
        assertTrue(service.startRun(plan(File(device, "missing"), "First")))
        // Loading the missing bundle fails, so the run ends with exit code 3 and no task line at
        // all.
        assertEquals(listOf("end 3 resource failed to load: ${File(device, "missing").path}"), recorder.untilEnd())

        // a stop ends the running task and those pending: the run is cancelled
        assertTrue(service.startRun(plan(bundle, "First", "Second", "Third")))
        // Drains lines until First has started, so the stop comes while a task is running.
        while (recorder.next() != "Tasker.Task.Starting First") Unit
        assertEquals(null, service.stopRun())
        val stopped = recorder.untilEnd()
        // A stopped run ends with exit code 1 and no message; First is reported failed, and no
        // line names the pending tasks.
        assertEquals("end 1 null", stopped.last())
        assertTrue(stopped.toString(), "finished first false" in stopped)
        assertFalse(stopped.toString(), stopped.any { "Second" in it || "Third" in it })
    }

    @Test
    fun rootLaunchWithoutSuFailsAndDropsItsRegistration() {
        // The activity is set up, but the connector is called directly with the application, not
        // through the screen.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val failures = mutableListOf<Throwable>()
        RootServiceConnector.connect(RuntimeEnvironment.getApplication(), object : ServiceConnectionHandler {
            override fun onConnected(key: String, binder: IBinder) = throw AssertionError("connected")
            override fun onFailed(key: String, error: Throwable) {
                failures += error
            }
            override fun onDisconnected(key: String) = Unit
        })
        // Polls without idling the looper, so the failure must arrive from another thread.
        val end = System.currentTimeMillis() + 10_000
        while (failures.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
        // single() also fails if there are no failures or more than one.
        assertEquals("no su binary", failures.single().message)
        assertNull(RootServiceConnector.pendingLaunch)
        // the launch's token no longer waits for a binder
        val waiting = RootServiceBootstrapRegistry::class.java.getDeclaredField("waiting").apply { isAccessible = true }
        // The registry's private waiting map is read by reflection; it must be empty once the
        // failed launch has dropped its token.
        assertTrue((waiting.get(RootServiceBootstrapRegistry) as Map<*, *>).isEmpty())
    }

    /**
     * Home with the run project loaded and a configuration of its two tasks (Collect disabled when
     * told), connected through Shizuku's server stand-in unless told otherwise.
     */
    private fun runHome(connect: Boolean = true, collectEnabled: Boolean = true): MainActivity {
        // Builds on home(), so the device directory is reset here as well.
        val activity = home()
        // Loads the project from the test resource folder projects/run.
        activity.viewModel.onAction(ImportProject(File(javaClass.getResource("/projects/run")!!.toURI())))
        activity.await { activity.viewModel.uiState.value.projectState is LoadedState }
        // Fight has id 1 and Collect id 2; Collect's enabled flag comes from the argument.
        val tasks = listOf(ConfiguredTask("Fight", true, emptyMap<Any, Any>(), null, "1"), ConfiguredTask("Collect", collectEnabled, emptyMap<Any, Any>(), null, "2"))
        // runBlocking makes the add complete before the selection is awaited.
        runBlocking { activity.viewModel.queue.add(RunConfiguration("daily", "Daily", tasks)) }
        activity.await { activity.viewModel.queue.selected() != null }
        if (connect) {
            activity.click("Connect")
            activity.await { activity.shows("Connected") }
        }
        return activity
    }

    /**
     * listFiles returns null when the run log folder is absent, and orEmpty turns that into an
     * empty list, which runWithoutEnabledTasksOrWithoutTheServiceSaysWhy depends on.
     */
    private fun runLogs() = File(AppPaths.LOG_DIR, "run").listFiles { file -> file.name.matches(Regex("run_.*\\.jsonl")) }.orEmpty().toList()

    /** The C library's environment, where MaaFramework's stand-in reads how long a task takes. */
    private interface LibC : com.sun.jna.Library {
        // Bound through JNA to the C library's setenv, which changes the process environment that
        // native code reads and that Java's System.getenv does not let tests change.
        fun setenv(name: String, value: String, overwrite: Int): Int
    }

    /**
     * The third argument, 1, overwrites an existing value. Each test that raises the duration sets
     * it back to 300 in finally, so later tests run at that duration.
     */
    private fun taskMillis(millis: Int) = com.sun.jna.Native.load("c", LibC::class.java).setenv("MAA_STAND_IN_TASK_MS", "$millis", 1)

    @Test
    fun runShowsEachTaskThenTheResultsAndWritesItsLogAndNotification() {
        val activity = runHome()
        // tasks long enough for the loaded host to show each one (each state write recomposes every
        // composition still held from earlier tests)
        taskMillis(5000)
        try {
            activity.click("Run")
            // Each progress label is awaited in turn so it is added to seen while it is on screen.
            activity.await { activity.shows("Running Fight (0 of 2 done)") }
            activity.await { activity.shows("Running Collect (1 of 2 done)") }
        } finally {
            taskMillis(300)
        }
        val done = activity.await { activity.shows("Run completed") }
        // The progress labels and Stop are checked in seen, because by the end the screen shows
        // only the results and Run.
        assertTrue(seen.toString(), listOf("Running Fight (0 of 2 done)", "Running Collect (1 of 2 done)", "Stop").all { it in seen })
        assertTrue(done.toString(), listOf("Fight: succeeded", "Collect: succeeded", "Run").all { it in done })

        // home's live log: the run's lines as they came, the verbose ones hidden by "Essential"
        assertTrue(seen.toString(), "Fight started (1 of 2)" in seen)
        assertTrue(done.toString(), listOf("Collect started (2 of 2)", "Run completed").all { it in done } && done.any { it.startsWith("Tasker.Task.Succeeded") })
        // The one text ending in entries is the live log's count; filtering to Essential must
        // lower it, so if it read 40 entries, the filtered count must be under 40.
        val all = done.single { it.endsWith(" entries") }
        activity.click("Essential")
        // Waits until the filter hides every Tasker.Task.Succeeded line.
        val essential = activity.await { texts(activity.window.decorView).none { it.startsWith("Tasker.Task.Succeeded") } }
        assertTrue(essential.toString(), "Collect started (2 of 2)" in essential && essential.none { it.startsWith("Tasker.Task.Succeeded") })
        assertTrue(essential.single { it.endsWith(" entries") }.removeSuffix(" entries").toInt() < all.removeSuffix(" entries").toInt())

        // the log: its header with the tasks, each task's start and end with the entry posted, and its end
        val log = runLogs().single().let { file -> activity.await { file.readText().contains("\"outcome\"") }; file.readLines() }
        assertTrue(log.first(), log.first().contains("\"Fight\"") && log.first().contains("\"Collect\""))
        val text = log.joinToString("\n")
        // The entry appears with escaped quotes because the event detail is JSON stored as a
        // string inside each JSON line.
        listOf("Fight started (1 of 2)", "Collect started (2 of 2)", "Tasker.Task.Succeeded", "\\\"entry\\\":\\\"CollectStart\\\"", "Fight succeeded", "Run completed")
            .forEach { assertTrue(it, it in text) }
        assertTrue(log.last(), log.last().contains("Completed"))

        // the project's agent: the package's runtime, unpacked for the device's ABI alone, was
        // started with the agent client's identifier and connected to it
        assertTrue(text, Regex("Agent connected to the agent client \\d+").containsMatchIn(text))
        val runtimes = unnamed.AgentRuntimeDirs.root
        // Only the first supported ABI's folder and the fingerprint file exist, showing no other
        // ABI was unpacked.
        assertEquals(listOf(android.os.Build.SUPPORTED_ABIS.first(), "runtime.fingerprint"), runtimes.list()!!.sorted())
        assertTrue(File(runtimes, android.os.Build.SUPPORTED_ABIS.first() + "/bin/agent").canExecute())

        // while it ran, the run's service showed the task that ran; it is stopped at the end
        val app = shadowOf(activity.application)
        // generateSequence takes started service intents until none remain. Only the last intent
        // for the run's service is built into a service, so its notification shows the last task
        // started.
        val shown = generateSequence { app.nextStartedService }.filter { it.component!!.className == RunForegroundService::class.java.name }.toList()
        val service = Robolectric.buildService(RunForegroundService::class.java, shown.last()).create().startCommand(0, 1).get()
        assertEquals("Collect started (2 of 2)", shadowOf(shadowOf(service).lastForegroundNotification).contentText)
        // The first stopped service is the run's own service.
        assertEquals(RunForegroundService::class.java.name, app.nextStoppedService.component!!.className)

        val notification = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.last()
        // The last notification posted is titled Run completed.
        assertEquals("Run completed", shadowOf(notification).contentTitle)
    }

    @Test
    fun stopDuringARunCancelsItsPendingTasks() {
        // Five-second tasks leave time to press Stop while Fight is still running.
        val activity = runHome()
        taskMillis(5000)
        try {
            activity.click("Run")
            activity.await { activity.shows("Running Fight (0 of 2 done)") }
            activity.click("Stop")
            val stopped = activity.await { activity.shows("Run cancelled") }
            // the running task ends, the pending one does not start
            assertTrue(stopped.toString(), "Fight: failed" in stopped && "Collect: succeeded" !in stopped && "Run" in stopped)
        } finally {
            taskMillis(300)
        }
        val log = runLogs().single().let { file -> activity.await { file.readText().contains("\"outcome\"") }; file.readLines() }
        // The run log's last line records Cancelled.
        assertTrue(log.last(), log.last().contains("Cancelled"))
    }

    @Test
    fun runWithoutEnabledTasksOrWithoutTheServiceSaysWhy() {
        // The service is not connected and only Fight is enabled, so the first refusal is about
        // the service, not about tasks.
        val idle = runHome(connect = false, collectEnabled = false)
        val messages = idle.messages()
        idle.click("Run")
        idle.await { messages.isNotEmpty() }
        assertEquals(listOf("Cannot start: The service must be running first"), messages)

        // A configuration whose only task is disabled; adding it selects it, as the next await
        // shows.
        runBlocking { idle.viewModel.queue.add(RunConfiguration("none", "None", listOf(ConfiguredTask("Fight", false, emptyMap<Any, Any>(), null, "1")))) }
        idle.await { idle.viewModel.queue.selected()?.id == "none" }
        idle.click("Run")
        idle.await { messages.size == 2 }
        // Unlike the first refusal, this message has no Cannot start prefix.
        assertEquals("No tasks to run", messages.last())
        // Neither refused start wrote a run log.
        assertTrue(runLogs().isEmpty())
    }

    @Test
    fun stepsBeforeARunGoInTheirOrderAndARefusalEndsTheStart() {
        val activity = runHome()
        val settings = org.koin.core.context.GlobalContext.get().get<unnamed.AppSettings>()
        // Switch is a TextView subclass, so it is skipped to find the label and not the switch
        // itself.
        fun label(view: View, text: String): View? = if (view is TextView && view !is android.widget.Switch && view.text.toString() == text) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { label(group.getChildAt(it), text) } }
        for (text in listOf("Screen saver during runs", "Close app after tasks")) {
            // Each switch is searched for in its label's parent, so label and switch must share a
            // parent.
            find(label(activity.window.decorView, text)!!.parent as View, android.widget.Switch::class.java)!!.performClick()
        }
        activity.await { settings.screenSaver.value == true && settings.closeTargetApp.value == true }
        // wake and unlock before runs
        settings.telemetryEnabled.update(null, true)
        val scheduler = org.koin.core.context.GlobalContext.get().get<unnamed.TaskScheduler>()
        val keyguard = shadowOf(activity.getSystemService(android.app.KeyguardManager::class.java))

        // a schedule's start of the configuration
        val strategy = com.cyrelio.maafw.schedule.ScheduleStrategy("s1", "Morning", unnamed.ScheduleType.INTERVAL, emptySet<Any>(), emptyList<Any>(), 0L, 1, 0, true, "daily")
        // Each step becomes its hook id and outcome, for example wake-unlock FAILED.
        fun steps(trigger: unnamed.WakeTrigger) = trigger.steps.map { it.hookId + " " + it.outcome }

        // a locked device without its PIN: waking refuses the run, and the steps after it do not run
        keyguard.setKeyguardLocked(true)
        val trigger = unnamed.WakeTrigger(strategy)
        val refused = runBlocking { scheduler.startTasks(trigger) }
        assertEquals(listOf("wake-unlock FAILED"), steps(trigger))
        assertEquals("A PIN is needed to unlock", PluralStrings.resolve((refused as unnamed.StartFailed).message, activity.resources))
        val first = runLogs().single().readText()
        // The first log holds the refusal and no screen saver entry, showing the later steps never
        // ran.
        assertTrue(first, "A PIN is needed to unlock" in first && "Screen saver skipped" !in first)

        // unlocked, the run goes: the screen saver can't be shown (no overlay permission), and the
        // target app is closed at the run's end
        keyguard.setKeyguardLocked(false)
        // top names a package again so the app can be seen closing at the run's end.
        File(device, "top").writeText("com.example.game\n")
        val next = unnamed.WakeTrigger(strategy)
        assertTrue(runBlocking { scheduler.startTasks(next) } is unnamed.TasksStarted)
        // close-target-app is SKIPPED at start, while the app is still closed after the run, as
        // the awaits below show.
        assertEquals(listOf("wake-unlock PASSED", "screen-saver PASSED", "close-target-app SKIPPED"), steps(next))
        activity.await { activity.shows("Run completed") }
        activity.await { !File(device, "top").exists() }
        assertFalse(File(device, "top").exists())
        // Two run logs now exist; the second is the one whose text differs from the first.
        val second = runLogs().single { it.readText() != first }.readText()
        assertTrue(second, "Screen saver skipped" in second)
    }

    @Test
    fun theWatchdogReportsTheTargetsProcessGoneDuringARun() {
        val recorder = Recorder()
        val service = connectedService(recorder)
        // the app the run drove left the display, and its process is gone (pidof finds none)
        unnamed.WatchdogState.target = "com.example.game"
        unnamed.WatchdogState.status.value = 0
        // A background virtual display at 1280x720, density 160; startVirtualDisplay returns a
        // non-negative id once it is created.
        service.setVirtualDisplayMode(RemoteServiceImpl.MODE_BACKGROUND)
        service.setVirtualDisplayResolution(1280, 720, 160)
        assertTrue(service.startVirtualDisplay() >= 0)
        // 3.5-second tasks keep the run going while the watchdog checks the target.
        taskMillis(3500)
        try {
            assertTrue(service.startRun(plan(bundle(), "First", "Second")))
            val end = System.currentTimeMillis() + 10_000
            // Polls every 50 ms for up to ten seconds until the status reaches 3, then asserts it.
            while (unnamed.WatchdogState.status.value != 3 && System.currentTimeMillis() < end) Thread.sleep(50)
            assertEquals(3, unnamed.WatchdogState.status.value)
            // Stopping and draining to the end line keeps this run out of later tests.
            service.stopRun()
            recorder.untilEnd()
        } finally {
            taskMillis(300)
            unnamed.WatchdogState.target = null
        }
    }

    @Test
    fun aPackageWithoutAnAgentRuntimeFailsARunWithAnAgent() {
        val recorder = Recorder()
        val service = connectedService(recorder)
        // The package is a zip holding only classes.dex, with no agent runtime file.
        val apk = File(device, "app.apk").apply { parentFile.mkdirs(); java.util.zip.ZipOutputStream(outputStream()).use { it.putNextEntry(java.util.zip.ZipEntry("classes.dex")) } }
        val agents = listOf(com.cyrelio.maafw.runner.AgentPayload("python", listOf("main.py")))
        assertTrue(service.startRun(plan(File(device, "bundle").apply { mkdirs() }, "First", agents = agents, apk = apk.path)))
        // The run's end line names agent/agent-runtime.json, the file the package lacks.
        assertTrue(recorder.untilEnd().last().contains("agent/agent-runtime.json"))
    }

    /** Shows the overlay control as the app asks (with the permission to draw over apps); its ball opens its panel. */
    private fun MainActivity.overlay(): android.view.ViewGroup {
        // Drawing over apps is allowed first, so enabling the overlay starts its service instead
        // of asking for permission.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        viewModel.onAction(unnamed.SetOverlayEnabled(true))
        // peek leaves the intent in place; the next line takes it.
        await { shadowOf(application).peekNextStartedService() != null }
        val intent = shadowOf(application).nextStartedService
        assertEquals(unnamed.OverlayService::class.java.name, intent.component!!.className)
        // The service is only created, not given a start command; creating it is enough to add the
        // control window.
        Robolectric.buildService(unnamed.OverlayService::class.java, intent).create()
        val window = (unnamed.FloatingRegistry.control(unnamed.OverlayService.TAG) as unnamed.FloatingControlImpl).view
        assertTrue(window.isAttachedToWindow)
        // Tapping the ball opens the panel, and fade() lets the animation finish before its
        // buttons are checked.
        control(window, "Controls")!!.performClick()
        fade()
        assertTrue(texts(window).containsAll(listOf("Run", "Stop", "Hide")))
        return window
    }

    /** Lets the overlay panel's fade run to its end. */
    private fun fade() = ShadowLooper.idleMainLooper(unnamed.OverlayService.FADE_MILLIS + 100L, java.util.concurrent.TimeUnit.MILLISECONDS)

    /**
     * Searches depth first, the view itself included, and returns the first view of the type it
     * finds.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun thePreviewShowsTheRunsDisplayAndTapsReachItAsTouches() {
        val activity = home()
        activity.click("Connect")
        activity.await { RemoteServiceHolder.current != null }
        val service = RemoteServiceHolder.current!!
        // With a 1280x720 display and a 320x180 preview, each preview pixel maps to four display
        // pixels in each direction.
        service.setVirtualDisplayResolution(1280, 720, 160)
        val displayId = service.startVirtualDisplay()
        val preview = find(activity.overlay(), unnamed.PreviewView::class.java)!!
        preview.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(180, View.MeasureSpec.EXACTLY))
        preview.layout(0, 0, 320, 180)

        // the system creates the preview's surface: the run's display shows its picture there
        val surface = android.view.Surface(android.graphics.SurfaceTexture(0))
        // The holder is a proxy that answers getSurface with the test's surface and every other
        // method with null.
        val holder = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(android.view.SurfaceHolder::class.java)) { _, method, _ ->
            if (method.name == "getSurface") surface else null
        } as android.view.SurfaceHolder
        preview.surfaceCreated(holder)
        // The service's private display field is read by reflection to see which surface the
        // virtual display now uses.
        val display = RemoteServiceImpl::class.java.getDeclaredField("display").apply { isAccessible = true }
        activity.await { (display.get(service) as android.hardware.display.VirtualDisplay).surface === surface }
        assertTrue((display.get(service) as android.hardware.display.VirtualDisplay).surface === surface)

        // a tap in its middle is a touch in the middle of the display, marked while "Touch preview" is on
        val markers = org.koin.core.context.GlobalContext.get().get<unnamed.PreviewController>().frames
        fun tap(x: Float, y: Float) = listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
            preview.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, x, y, 0))
        }
        // The preview's centre (160, 90), times four, is the display's centre (640, 360); DOWN and
        // UP each add one input line and one marker.
        tap(160f, 90f)
        activity.await { markers.value.size == 2 }
        assertEquals(listOf("-d $displayId motionevent DOWN 640 360", "-d $displayId motionevent UP 640 360"), File(device, "input").readLines())
        assertEquals(listOf(640 to 360, 640 to 360), markers.value.map { (it as unnamed.PreviewTouchMarker).touchX to it.touchY })
        // With pointer input off, the tap at (80, 45) still reaches the display as (320, 180),
        // making four input lines, but no marker is added.
        org.koin.core.context.GlobalContext.get().get<unnamed.SettingsStore>().allowPointerInput.value = false
        tap(80f, 45f)
        activity.await { File(device, "input").readLines().size == 4 }
        assertEquals("-d $displayId motionevent UP 320 180", File(device, "input").readLines().last())
        assertEquals(2, markers.value.size)

        // its surface gone, the display shows nowhere
        preview.surfaceDestroyed(holder)
        activity.await { (display.get(service) as android.hardware.display.VirtualDisplay).surface == null }
        assertNull((display.get(service) as android.hardware.display.VirtualDisplay).surface)
        assertTrue(markers.value.isEmpty())
    }

    @Test
    fun theOverlayShowsThePreviewOnceTheRunModeTurnsBackgroundAndATapAtItsCentreReachesTheDisplay() {
        val activity = home()
        activity.click("Connect")
        activity.await { RemoteServiceHolder.current != null }
        val mode = org.koin.core.context.GlobalContext.get().get<unnamed.SettingsStore>().inputMode
        // In foreground mode the overlay has no preview view.
        activity.viewModel.onAction(unnamed.SetDisplayOption(unnamed.RunMode.FOREGROUND))
        activity.await { mode.value == unnamed.RunMode.FOREGROUND }
        val window = activity.overlay()
        assertNull(find(window, unnamed.PreviewView::class.java))

        activity.viewModel.onAction(unnamed.SetDisplayOption(unnamed.RunMode.BACKGROUND))
        // Waits until the preview exists and has been laid out, since a tap at its centre needs a
        // non-zero size.
        activity.await { (find(window, unnamed.PreviewView::class.java)?.width ?: 0) > 0 }
        val preview = find(window, unnamed.PreviewView::class.java)!!
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
            preview.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, preview.width / 2f, preview.height / 2f, 0))
        }
        val input = File(device, "input")
        activity.await { input.exists() && input.readLines().size == 2 }
        // Only the text after motionevent is compared, so the display id does not matter; the
        // centre maps to 640 360.
        assertEquals(listOf("DOWN 640 360", "UP 640 360"), input.readLines().map { it.substringAfter("motionevent ") })
    }

    @Test
    fun theOverlayControlRunsAndHides() {
        val activity = home()
        val window = activity.overlay()
        val messages = activity.messages()
        control(window, "Run")!!.performClick()
        activity.await { messages.isNotEmpty() }
        // No project is loaded in this test, so Run from the overlay is refused with that message.
        assertEquals(listOf("Project not loaded"), messages)

        // the ball fades the panel out, then in again
        val panel = control(window, "Run")!!.parent.parent as View
        control(window, "Controls")!!.performClick()
        fade()
        // Faded out, the panel is GONE with alpha 0; faded back in, it is VISIBLE with alpha 1.
        assertEquals(View.GONE, panel.visibility)
        assertEquals(0f, panel.alpha)
        control(window, "Controls")!!.performClick()
        fade()
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals(1f, panel.alpha)

        control(window, "Hide")!!.performClick()
        // Hide removes the window and unregisters the control under the service's tag.
        activity.await { !window.isAttachedToWindow }
        assertFalse(window.isAttachedToWindow)
        assertNull(unnamed.FloatingRegistry.control(unnamed.OverlayService.TAG))
    }
}
