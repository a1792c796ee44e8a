/*
 * Exercises the whole app through MainActivity under Robolectric: home, the bar of top-level
 * routes, the tasks route with its run configurations, settings, permission requests and the quick
 * actions. Each test builds and sets up an activity, then drives it by tapping views found by
 * their text or by sending actions to the AutomationViewModel the activity holds lazily. It then
 * polls the main looper until the expected texts show. Saved data is checked by reading the files
 * back with the app's own serializers, and persistence by building a second activity in the same
 * process. Polling is needed because state reaches the views only once queued work runs.
 */
package com.cyrelio.maafw

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.os.Bundle
import android.provider.DocumentsContract
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import unnamed.FlowStates
import unnamed.GeneralUtils
import unnamed.PermissionType
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.koin.core.context.GlobalContext
import unnamed.AppLocales
import unnamed.AppPaths
import unnamed.AppSettings
import unnamed.PreferenceKey
import unnamed.PreferencesFileSerializer
import unnamed.ThemeMode
import unnamed.AutomationViewModel
import unnamed.Connect
import unnamed.FailedState
import unnamed.ImportProject
import unnamed.LoadedState
import unnamed.PluralStrings
import unnamed.RunMode
import unnamed.SetDisplayOption
import unnamed.ShizukuReadiness
import unnamed.UserConfigStore
import unnamed.PrivilegedServiceState
import unnamed.ShowMessage
import unnamed.SuiStatus
import unnamed.LogForest
import com.cyrelio.maafw.domain.ConfiguredTask
import com.cyrelio.maafw.domain.`OptionValue$Inputs`
import com.cyrelio.maafw.domain.`OptionValue$SingleCase`
import com.cyrelio.maafw.domain.RunConfiguration
import com.cyrelio.maafw.domain.UserConfiguration

/** The start: the application and MainActivity bring up home from the main view model's state. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * All texts of the window, including home's quick actions and the bar.
     */
    private fun MainActivity.texts() = texts(window.decorView)

    /** The texts of the current route, without the bar of top-level routes below it and home's quick actions. */
    private fun MainActivity.screen(): List<String> {
        // Fails unless the last four texts are the bar's routes in this order, which every route
        // shown here ends with.
        val all = texts()
        assertEquals(listOf("Home", "Tasks", "Schedule", "Settings"), all.takeLast(4))
        // Only home has the Quick actions heading; on other routes just the bar is cut off.
        val quickActions = all.indexOf("Quick actions")
        return all.subList(0, if (quickActions >= 0) quickActions else all.size - 4)
    }

    /**
     * Casts the control found for text, so a control that is not Checkable fails the test with a
     * cast error.
     */
    private fun MainActivity.checked(text: String) = (control(window.decorView, text) as Checkable).isChecked

    /**
     * Collects every view of type under view, view itself first, in depth-first child order, into
     * the single out list.
     */
    private fun <T : View> views(view: View, type: Class<T>, out: MutableList<T> = mutableListOf()): List<T> {
        if (type.isInstance(view)) out += type.cast(view)
        if (view is ViewGroup) (0 until view.childCount).forEach { views(view.getChildAt(it), type, out) }
        return out
    }

    /**
     * The activity's lazily held view model, cast; the tests send actions to it and read its
     * uiState.
     */
    private val MainActivity.viewModel get() = lazyHolder.value as AutomationViewModel

    /** Runs the main looper until home shows what test asks for (the state is made off it). */
    private fun MainActivity.awaitHome(test: (List<String>) -> Boolean): List<String> {
        // Waits ten seconds at most. The last texts are returned even if test never accepted them,
        // so callers assert afterwards.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            val texts = texts()
            if (test(texts) || System.currentTimeMillis() > end) return texts
            Thread.sleep(10)
        }
    }

    /**
     * Finds a bundled test project by folder name; a missing name makes getResource return null
     * and !! fail.
     */
    private fun project(name: String) = File(javaClass.getResource("/projects/$name")!!.toURI())

    @Test
    fun startShowsHomeWithoutProjectAndWithoutBackend() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.awaitHome { "Project not loaded" in it }

        assertTrue(AppPaths.ROOT.isDirectory)
        // Each label is followed by its value. With nothing stored, the resource reads None and
        // the project line comes last.
        assertEquals(listOf("Display resolution", "320 × 470", "Resource", "None", "Version", "3.10.34", "Service status",
            "Backend unavailable: neither Shizuku nor root is available", "Project not loaded"), activity.screen())
        // the view model's state comes from the real check: no Shizuku app, no su on this device
        val state = activity.viewModel.uiState.value
        assertEquals(SuiStatus.NotInstalled, state.shizukuReadiness.status)
        assertEquals(PrivilegedServiceState.Disconnected, state.privilegedService)
    }

    @Test
    fun homeCardFillsTheWidthWithEachValueBesideItsLabel() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.awaitHome { "Project not loaded" in it }
        val texts = views(activity.window.decorView, TextView::class.java)
        // The value is the TextView right after its label in depth-first order.
        val resolution = texts[texts.indexOfFirst { it.text.toString() == "Display resolution" } + 1]

        // the card fills the screen's width less home's padding of 16dp each side
        val card = resolution.parent.parent as View
        // Density turns dp into pixels, truncated. At Robolectric's default density of 1.0 this is
        // 16, so the card is expected to be 32 px narrower than the window.
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        assertEquals(activity.window.decorView.width - 2 * padding, card.width)
        // a row's value is drawn beside its label, in the room the row leaves
        assertTrue(resolution.width > 0)
    }

    @Test
    fun connectWithoutBackendSaysSoAndHomeFollowsTheService() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = activity.viewModel
        val messages = mutableListOf<String>()
        // An unconfined scope runs the collector right where each event is emitted, so messages
        // fills without the looper. The collector never ends by itself and is cancelled below.
        val collector = CoroutineScope(Dispatchers.Unconfined)
        // Each event is taken as a ShowMessage and resolved with the activity's resources, so it
        // can be compared with the toast's text.
        collector.launch { viewModel.eventFlow.collect { messages += PluralStrings.resolve((it as ShowMessage).message, activity.resources) } }

        viewModel.onAction(Connect)
        // Waits for the event and the toast alike.
        activity.awaitHome { messages.isNotEmpty() && ShadowToast.shownToastCount() > 0 }
        assertEquals(listOf("Backend unavailable: neither Shizuku nor root is available"), messages)
        // the screen shows the view model's message
        assertEquals(messages[0], ShadowToast.getTextOfLatestToast())

        // with the Shizuku app installed but its service not running, the backend is still missing
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "moe.shizuku.privileged.api" })
        viewModel.onAction(Connect)
        // The second Connect gives the same message, so a count of two marks its arrival; the
        // status check covers the readiness update.
        activity.awaitHome { messages.size == 2 && viewModel.uiState.value.shizukuReadiness.status == SuiStatus.NotRunning }
        collector.cancel()
        assertEquals(SuiStatus.NotRunning, viewModel.uiState.value.shizukuReadiness.status)
        assertEquals(messages[0], messages[1])

        // once a service is bound, home says connected and no longer that the backend is missing
        viewModel.connectionManager.serviceState.value = PrivilegedServiceState.Connected
        val connected = activity.awaitHome { "Connected" in it }
        assertTrue(connected.toString(), "Connected" in connected)
        assertFalse(connected.toString(), "Backend unavailable: neither Shizuku nor root is available" in connected)
    }

    @Test
    fun importedProjectLoadsAndHomeShowsIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // ImportProject copies the folder into the app's storage at pi, as the interface.json
        // comparison below shows.
        activity.viewModel.onAction(ImportProject(project("good")))

        // Waits until neither the missing-project nor the loading line is shown, then reads the
        // screen without the bar and quick actions.
        val texts = activity.awaitHome { "Project not loaded" !in it && "Loading project…" !in it }.let { activity.screen() }
        val state = activity.viewModel.uiState.value.projectState as LoadedState
        assertEquals("Sample", state.info.project.name)
        assertEquals(File(AppPaths.ROOT, "pi/interface.json").readText(), File(project("good"), "interface.json").readText())
        assertEquals("Official", texts[texts.indexOf("Resource") + 1])
        // The last line is the project's check summary; the good project has no findings.
        assertEquals("0 findings, 0 of them errors", texts.last())
    }

    @Test
    fun tappedMissingProjectOpensTheFolderPickerAndThePickedFolderIsImported() {
        // The provider is exported under test.documents and guarded by MANAGE_DOCUMENTS for both
        // reads and writes. The tree URI built below names this authority.
        val info = ProviderInfo().apply {
            authority = "test.documents"
            exported = true
            grantUriPermissions = true
            readPermission = Manifest.permission.MANAGE_DOCUMENTS
            writePermission = Manifest.permission.MANAGE_DOCUMENTS
        }
        // Creating the provider registers TreeDocumentsProvider to answer for that authority.
        Robolectric.buildContentProvider(TreeDocumentsProvider::class.java).create(info)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.awaitHome { "Project not loaded" in it }

        // Expects click to return null, meaning no message text, for this tap.
        assertEquals(null, activity.click("Project not loaded"))
        var started: Intent? = null
        // Each read of nextStartedActivityForResult removes the start from Robolectric's record.
        // The lambda keeps the last value read and ends the wait once there is one.
        activity.awaitHome { started = shadowOf(activity).nextStartedActivityForResult?.intent; started != null }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, started!!.action)

        // the picked folder, served as a document tree, is copied and imported with its subfolders
        val tree = DocumentsContract.buildTreeDocumentUri("test.documents", project("good").path)
        // Answers the pending start with OK and the tree URI, as the system's picker would.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent().setData(tree))
        activity.awaitHome { "Official" in it }
        assertEquals("0 findings, 0 of them errors", activity.screen().last())
        assertEquals(File(AppPaths.ROOT, "pi/lang/en_us.json").readText(), File(project("good"), "lang/en_us.json").readText())

        // once a project is stored, its line opens the picker again, to replace it
        activity.click("0 findings, 0 of them errors")
        // Cleared so the wait below sees only the new start.
        started = null
        activity.awaitHome { started = shadowOf(activity).nextStartedActivityForResult?.intent; started != null }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, started!!.action)
    }

    @Test
    fun projectInStorageLoadsAtStartAndReloadFollowsItsFolder() {
        val folder = File(AppPaths.ROOT, "pi")
        // Put in place before the activity is built, so it is the project loaded at start.
        project("broken").copyRecursively(folder)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        activity.awaitHome { "Project failed to load" in it }
        val details = (activity.viewModel.uiState.value.projectState as FailedState).details
        assertTrue(details.toString(), details.isNotEmpty())
        // From the failure heading on, home shows the details, at most the first five.
        assertEquals(listOf("Project failed to load") + details.take(5), activity.screen().let { it.subList(it.indexOf("Project failed to load"), it.size) })

        // the quick action reloads the project from its folder
        folder.deleteRecursively()
        project("good").copyRecursively(folder)
        activity.click("Reload project")
        activity.awaitHome { "Official" in it }
        assertEquals("0 findings, 0 of them errors", activity.screen().last())
    }

    @Test
    fun recreatedActivitySavesAndRestoresItsStateAndShowsHomeAgain() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val saved = Bundle()
        // The saved state nests entries under the saved-state registry's key, and appcompat's
        // entry must be among them.
        controller.saveInstanceState(saved)
        assertTrue(saved.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")!!.containsKey("androidx:appcompat"))

        // recreate saves the state, destroys the activity and builds a new one, which must show
        // home again.
        val activity = controller.recreate().get()
        assertTrue("Project not loaded" in activity.awaitHome { "Project not loaded" in it })
    }

    @Test
    fun appLogsWarningsAndErrorsToLogcatOnly() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Drops what was logged during setup, so only the three calls below are seen.
        ShadowLog.clear()

        LogForest.a.a("debug %d", 1)
        LogForest.a.j("display %dx%d is not 16:9", 4, 3)
        LogForest.a.k(IllegalStateException("boom"), "%s failed", "start")

        // Each start of the application in this process planted its own Logcat tree.
        val messages = ShadowLog.getLogs().onEach { assertEquals("MainActivityTest", it.tag) }.map { it.msg }.distinct()
        // Two distinct messages are expected. The first call's text appears nowhere, the second
        // call's is formatted from its arguments, and the third call's begins with its formatted
        // text, a line break and the exception's trace.
        assertEquals(2, messages.size)
        assertEquals("display 4x3 is not 16:9", messages[0])
        assertTrue(messages[1], messages[1].startsWith("start failed\njava.lang.IllegalStateException: boom"))
    }

    @Test
    fun barOpensTheTopLevelRoutesAndHomeAgain() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        activity.click("Tasks")
        // Quick actions belong to home, not to the tasks route.
        assertFalse("Quick actions" in activity.texts())
        activity.click("Home")
        assertTrue("Project not loaded" in activity.screen())

        // a route opened from the bar lies on home once, so back goes home, then leaves the activity
        activity.click("Tasks")
        activity.click("Settings")
        activity.click("Settings")
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        // Display resolution is a home label, so its presence shows that the first back reached
        // home.
        assertTrue("Display resolution" in activity.screen())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backgroundQuickActionsNeedTheServiceAndSwitchesWriteTheirSetting() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = activity.viewModel
        val texts = activity.awaitHome { "Project not loaded" in it }.filter { it.isNotEmpty() } // the switches have no text
        assertEquals(listOf("Quick actions", "Screen saver", "Close app", "Reload project", "Quick settings", "Screen saver during runs", "Close app after tasks", "Touch preview", "Run logs"),
            texts.subList(texts.indexOf("Quick actions"), texts.size - 4))
        // With no backend, the background actions answer with the missing-backend message.
        assertEquals("Backend unavailable: neither Shizuku nor root is available", activity.click("Screen saver"))
        assertEquals("Backend unavailable: neither Shizuku nor root is available", activity.click("Close app"))
        // Only the disabled state is checked; no project is loaded here.
        assertFalse(control(activity.window.decorView, "Reload project")!!.isEnabled)

        // with Shizuku ready but the service not yet connected, the service is what is missing
        viewModel.connectionManager.backendStatus.value = ShizukuReadiness(SuiStatus.Ready)
        activity.awaitHome { viewModel.uiState.value.shizukuReadiness.status == SuiStatus.Ready }
        assertEquals("The service must be running first", activity.click("Close app"))

        // with the service connected the action goes to the task queue, which needs the service's binder (none here)
        ShadowLog.clear()
        viewModel.connectionManager.serviceState.value = PrivilegedServiceState.Connected
        activity.awaitHome { "Connected" in it }
        // The tap gives no message, so the queue's complaint is read from the log instead.
        assertEquals(null, activity.click("Screen saver"))
        activity.awaitHome { ShadowLog.getLogs().any { it.msg == "task 0 needs the service, which is not connected" } }
        assertTrue(ShadowLog.getLogs().any { it.msg == "task 0 needs the service, which is not connected" })

        // the screen saver switch writes its setting, and shows it
        val toggle = views(activity.window.decorView, Switch::class.java).first()
        assertFalse(toggle.isChecked)
        toggle.performClick()
        activity.awaitHome { viewModel.uiState.value.screenSaverEnabled && views(activity.window.decorView, Switch::class.java).first().isChecked }
        // The switch writes previewEnabled in the connection manager's settings store, and the
        // view model's screenSaverEnabled follows.
        assertTrue(viewModel.connectionManager.settingsStore.previewEnabled.value)
        assertTrue(views(activity.window.decorView, Switch::class.java).first().isChecked)
    }

    @Test
    fun foregroundQuickActionEnablesTheOverlayAndAsksForItsPermission() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Foreground mode replaces the screen saver entries with Show overlay.
        activity.viewModel.onAction(SetDisplayOption(RunMode.FOREGROUND))
        val texts = activity.awaitHome { "Show overlay" in it }
        assertFalse("Screen saver" in texts)
        assertFalse("Screen saver during runs" in texts)

        // Without the overlay permission, the tap turns the overlay setting on and opens the
        // system's permission screen for this package.
        assertEquals(null, activity.click("Show overlay"))
        var started: android.content.Intent? = null
        activity.awaitHome { started = shadowOf(activity).nextStartedActivity; started != null }
        assertTrue(activity.viewModel.connectionManager.settingsStore.overlayEnabled.value)
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started!!.action)
        assertEquals("package:" + activity.packageName, started!!.dataString)

        // back from the system's screen with the permission given, the overlay control starts
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        shadowOf(activity).receiveResult(started, android.app.Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) // the answer is handed on 100 ms later
        // peek leaves the started service in place for the next line to take and check.
        activity.awaitHome { shadowOf(activity.application).peekNextStartedService() != null }
        assertEquals(unnamed.OverlayService::class.java.name, shadowOf(activity.application).nextStartedService.component!!.className)
    }

    @Test
    fun theAccessibilityHelperIsAskedForOnTheSystemsScreenUntilItIsOn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The helper starts off, so the request has something to ask for.
        assertFalse(GeneralUtils.isPermissionGranted(activity, PermissionType.Accessibility))
        var granted: Boolean? = null
        // Runs the request in a coroutine on the main dispatcher; granted stays null until it
        // returns.
        activity.viewModel.viewModelScope.launch(Dispatchers.Main) { granted = FlowStates.requestPermission(activity, PermissionType.Accessibility) }
        var started: android.content.Intent? = null
        activity.awaitHome { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS, started!!.action)

        // the user turns on the service that the manifest declares for the system
        val declared = activity.packageManager.queryIntentServices(android.content.Intent(android.accessibilityservice.AccessibilityService.SERVICE_INTERFACE), 0).single().serviceInfo
        assertEquals(android.Manifest.permission.BIND_ACCESSIBILITY_SERVICE, declared.permission)
        // Enabled services are listed as package/class, and putting this component there is what
        // the later check reads as granted.
        android.provider.Settings.Secure.putString(activity.contentResolver, android.provider.Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, declared.packageName + "/" + declared.name)
        shadowOf(activity).receiveResult(started, android.app.Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) // the answer is handed on 100 ms later
        activity.awaitHome { granted != null }
        assertEquals(true, granted)
        assertTrue(GeneralUtils.isPermissionGranted(activity, PermissionType.Accessibility))
    }

    @Test
    fun aPermissionRequestSkipsGrantedGroupsAndAsksForTheNextAfterEachAnswer() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        // One permission state per group, in this order. The overlay was granted just above, so it
        // should be skipped.
        val pending = arrayListOf(PermissionType.Overlay, PermissionType.Accessibility, PermissionType.BatteryWhitelist).map(GeneralUtils::getPermissionState)
        var granted: Any? = null
        activity.viewModel.viewModelScope.launch(Dispatchers.Main) {
            // The block returns call.result. The coroutine either ends with that value at once or
            // suspends until the continuation handed to CancellableCall is resumed, and granted
            // gets that value.
            granted = suspendCoroutineUninterceptedOrReturn<Any?> { asking ->
                val call = unnamed.CancellableCall(1, asking.intercepted())
                unnamed.PermissionFlow(7).start(activity, ArrayList(pending), unnamed.RequestHost(activity, activity.fragmentManager, 0), unnamed.PermissionFlow(6), unnamed.ErrorHandler(call, 3))
                call.result
            }
        }
        // the overlay is given already: the first screen asked for is the accessibility one, the next comes after its answer
        var started: android.content.Intent? = null
        activity.awaitHome { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS, started!!.action)
        // Each answer starts the next screen at once, so it can be taken without waiting.
        shadowOf(activity).receiveResult(started, android.app.Activity.RESULT_OK, null)
        started = shadowOf(activity).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, started!!.action)
        shadowOf(activity).receiveResult(started, android.app.Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        activity.awaitHome { granted != null }
        // The result is false because the accessibility and battery screens were answered without
        // either permission being given.
        assertEquals(false, granted)
        // Once each pending group has had its turn, nothing more is started.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun settingsShowTheSystemPermissionsAndARowAsksForItsOwnThenReadsItBack() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.awaitHome { "Project not loaded" in it }
        activity.click("Settings")
        // Each row holds its name and its state, and all five start ungranted.
        val rows = listOf("Post notifications", "Draw over other apps", "Accessibility helper", "Ignore battery optimisation", "All files access")
        assertEquals(rows.map { listOf(it, "Not granted") }, rows.map { texts(control(activity.window.decorView, it)!!) })

        activity.click("Post notifications")
        var started: android.content.Intent? = null
        activity.awaitHome { started = shadowOf(activity).nextStartedActivity; started != null }
        // The runtime request goes out with the permission names in its extra; only the
        // notification permission is asked for.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), started!!.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.toList())
        // the user grants it; back at the front, the row reads it again
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        controller.pause().resume()
        activity.awaitHome { "Granted" in it }
        assertEquals(listOf("Post notifications", "Granted"), texts(control(activity.window.decorView, "Post notifications")!!))
    }

    /** Home of a started app with the good test project imported through the view model, on the tasks route. */
    private fun tasksOfTheGoodProject(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.click("Tasks")
        // Before the import, the tasks route shows only the missing-project line.
        assertEquals(listOf("Project not loaded"), activity.screen())
        activity.viewModel.onAction(ImportProject(project("good")))
        // Fight stages is one of the good project's task labels, so its appearance marks the
        // import as done.
        activity.awaitHome { "Fight stages" in it }
        return activity
    }

    /** The tasks route of the good project with no run configuration yet. */
    private val tasksOfTheGoodProjectScreen = listOf("", "Save as", "Apply preset: Daily", "Import tasks: Daily", "Resource: Official server", "Resource: Global", "Controller: Phone", "Controller: Tablet", "Daily", "Fight stages", "\u672a\u5206\u7ec4", "Mail", "Shop", "Choose a task", "Add task", "Log")

    @Test
    fun tasksScreenListsTheProjectsTasksByGroup() {
        val activity = tasksOfTheGoodProject()
        // Compared as a whole list, so any added, missing or moved text fails.
        assertEquals(tasksOfTheGoodProjectScreen, activity.screen())
    }

    @Test
    @Config(qualifiers = "w320dp-h300dp")
    fun taskDialogScrollsWithinTheScreenAndBackClosesJustTheDialog() {
        val activity = tasksOfTheGoodProject()
        activity.click("Fight stages")
        activity.click("Custom")
        // on a short screen the options scroll between the title and the buttons, and Save stays on the screen
        val save = control(activity.window.decorView, "Save")!!
        // Save's position in the window; its bottom edge must fall within the decor view.
        val at = IntArray(2).also { save.getLocationInWindow(it) }
        assertTrue(save.height > 0 && at[1] + save.height <= activity.window.decorView.height)

        // the system back closes the dialog, not the route
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        // Save belongs to the dialog, so its absence shows the dialog closed.
        assertFalse("Save" in activity.texts())
        assertEquals(tasksOfTheGoodProjectScreen, activity.screen())
    }

    /**
     * The last EditText in the tree; in an open task dialog this is the input the tests type into.
     */
    private fun MainActivity.lastEdit() = views(window.decorView, EditText::class.java).last()

    @Test
    fun taskDialogEditsOptionsOfEachKind() {
        val activity = tasksOfTheGoodProject()
        activity.click("Fight stages")
        // defaults: the select's default case, the checkbox's default cases, the input's default
        assertTrue(activity.checked("1-7"))
        assertFalse(activity.checked("Custom"))
        assertTrue(activity.checked("a"))
        assertFalse(activity.checked("b"))
        // Only the default case's input is shown, so times appears once.
        assertEquals(1, activity.texts().count { it == "times" })

        // the selected case shows its own options; the checkbox keeps what is ticked
        activity.click("Custom")
        activity.click("b")
        assertTrue(activity.checked("Custom"))
        assertTrue(activity.checked("b"))
        // The Custom case adds its own times input, so the label shows twice.
        assertEquals(2, activity.texts().count { it == "times" })

        // an input that misses its pattern says so and blocks Save
        activity.lastEdit().setText("x")
        // The check runs when the looper handles the change.
        ShadowLooper.idleMainLooper()
        assertTrue("Digits only" in activity.texts())
        assertFalse(control(activity.window.decorView, "Save")!!.isEnabled)
        activity.lastEdit().setText("12")
        ShadowLooper.idleMainLooper()
        assertFalse("Digits only" in activity.texts())
        // A valid input lets Save close the dialog.
        activity.click("Save")
        assertFalse("Save" in activity.texts())

        // the switch task's dialog
        activity.click("Mail")
        assertTrue(activity.checked("auto"))
        activity.click("auto")
        assertFalse(activity.checked("auto"))
    }

    /** The user configuration as the app's file holds it, read by a new reader. */
    private fun MainActivity.savedConfiguration() =
        File(filesDir, "user_config.json").inputStream().use { runBlocking { UserConfigStore.instance.readFrom(it) } } as UserConfiguration

    @Test
    fun savedTaskOptionsAndAppliedPresetsAreRunConfigurationsThatOutliveARestart() {
        val activity = tasksOfTheGoodProject()
        // No configuration exists yet, so the first text is not a configuration's name.
        assertFalse(activity.screen()[0].startsWith("Configuration"))

        // a task saved from its dialog goes into a new selected configuration named after the project
        activity.click("Fight stages")
        activity.click("Custom")
        activity.lastEdit().setText("12")
        ShadowLooper.idleMainLooper()
        activity.click("Save")
        // The new configuration takes the project's name.
        activity.awaitHome { "Configuration: Sample" in it }
        val saved = activity.savedConfiguration()
        val sample = saved.runConfigurations[0] as RunConfiguration
        // The new configuration is the selected one.
        assertEquals(listOf(sample.id, "Sample"), listOf(saved.selectedId, sample.name))
        val values = (sample.tasks[0] as ConfiguredTask).optionValues
        // A select is stored as its chosen case, and an input as a map from input name to the
        // typed text.
        assertEquals(`OptionValue$SingleCase`("Custom"), values["stage"])
        assertEquals(mapOf("times" to "12"), (values["count"] as `OptionValue$Inputs`).values)

        // a preset becomes a new selected configuration with the preset's values
        activity.click("Apply preset: Daily")
        activity.awaitHome { "Configuration: daily" in it }
        // The preset's configuration is added beside Sample, not in its place.
        assertEquals(2, activity.savedConfiguration().runConfigurations.size)

        // after a restart the selected configuration is still there, and a task's dialog starts from its values
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        again.click("Tasks")
        assertEquals("Configuration: daily", again.awaitHome { "Configuration: daily" in it }.let { again.screen()[0] })
        again.click("Fight stages")
        assertTrue(again.checked("Custom"))
        assertTrue(again.checked("b"))
        // The input shows the selected configuration's value, 3, not the 12 saved into Sample.
        assertEquals("3", again.lastEdit().text.toString())
    }

    /** The configured tasks of the selected configuration as saved: name, enabled and own label. */
    private fun MainActivity.savedTasks() = savedConfiguration().let { saved ->
        (saved.runConfigurations.map { it as RunConfiguration }.single { it.id == saved.selectedId }).tasks.map { (it as ConfiguredTask).let { task -> Triple(task.taskName, task.enabled, task.customLabel) } }
    }

    /** The labels of the configured tasks' rows (each row starts with its task's check box). */
    private fun MainActivity.rows() = views(window.decorView, android.widget.CheckBox::class.java).map { texts(it.parent as View)[1] }

    /**
     * Types into the first EditText, the name field on the tasks route, and runs the looper so the
     * text is taken before the next tap.
     */
    private fun MainActivity.name(text: String) {
        views(window.decorView, EditText::class.java).first().setText(text)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Unlike awaitHome, it waits on any condition, over views or files, and returns nothing. After
     * at most ten seconds it runs the looper once more so the screen is current.
     */
    private fun MainActivity.await(test: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // the file may be between its old and new content while it is written
        while (!runCatching(test).getOrDefault(false) && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun addTaskAndLogBesideTheTaskFieldHaveTheirWidthsAndATapOnAddTaskAddsTheChosenTask() {
        val activity = tasksOfTheGoodProject()
        activity.click("Choose a task")
        activity.click("Mail")
        // Choosing a task enables Add task, and both Add task and Log must have been laid out with
        // a width.
        val add = control(activity.window.decorView, "Add task")!!
        assertTrue(add.width > 0 && control(activity.window.decorView, "Log")!!.width > 0)
        // a finger's tap where Add task is drawn in its row
        val row = add.parent as ViewGroup
        // Sends a down and up pair to the row at Add task's centre, in the row's coordinates as
        // left and top are. The tap therefore goes through the row's touch handling rather than
        // performClick.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, add.left + add.width / 2f, add.top + add.height / 2f, 0))
        activity.await { activity.rows() == listOf("Mail") }
        // The added task is enabled and has no label of its own.
        assertEquals(listOf(Triple("Mail", true, null)), activity.savedTasks())
    }

    @Test
    fun taskListEditsOfTheSelectedConfigurationOutliveARestart() {
        val activity = tasksOfTheGoodProject()
        // the bar's field picks a project's task, which Add task adds
        assertFalse(control(activity.window.decorView, "Add task")!!.isEnabled)
        activity.click("Choose a task")
        activity.click("Mail")
        // The chosen task's label replaces the placeholder in the field.
        assertFalse("Choose a task" in activity.texts())
        activity.click("Add task")
        // The first added task creates the configuration named after the project.
        activity.await { "Configuration: Sample" in activity.texts() }
        activity.click("Choose a task")
        activity.click("Fight stages")
        activity.click("Add task")
        activity.await { activity.rows() == listOf("Mail", "Fight stages") }
        // Rows show labels while the saved names are task names, hence Fight for Fight stages.
        assertEquals(listOf("Mail", "Fight"), activity.savedTasks().map { it.first })

        // off, down, renamed, copied, removed
        views(activity.window.decorView, android.widget.CheckBox::class.java)[0].performClick()
        activity.await { !activity.savedTasks()[0].second }
        // Down, Rename, Copy and Remove each act on the first row, as the expected lists show.
        activity.click("Down")
        activity.await { activity.rows() == listOf("Fight stages", "Mail") }
        // The typed name becomes the first row's own label on Rename.
        activity.name("Battle")
        activity.click("Rename")
        activity.await { activity.rows() == listOf("Battle", "Mail") }
        activity.click("Copy")
        activity.await { activity.rows() == listOf("Battle", "Battle", "Mail") }
        activity.click("Remove")
        activity.await { activity.rows() == listOf("Battle", "Mail") }
        // The rename is kept as a custom label beside the task name, and Mail keeps enabled set to
        // false.
        assertEquals(listOf(Triple("Fight", true, "Battle"), Triple("Mail", false, null)), activity.savedTasks())

        // after a restart the list shows as it was saved; a task's label opens its own options
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        again.click("Tasks")
        again.awaitHome { "Battle" in it }
        // The boxes reflect the saved enabled flags.
        assertEquals(listOf(true, false), views(again.window.decorView, android.widget.CheckBox::class.java).map { it.isChecked })
        again.click("Battle")
        again.click("Custom")
        again.click("Save")
        // Waits for the dialog's save to reach the file: one configuration, two tasks, and option
        // values on the first task.
        again.await { again.savedConfiguration().runConfigurations.size == 1 && (again.savedConfiguration().runConfigurations[0] as RunConfiguration).tasks.size == 2 && ((again.savedConfiguration().runConfigurations[0] as RunConfiguration).tasks[0] as ConfiguredTask).optionValues.isNotEmpty() }
        val battle = (again.savedConfiguration().runConfigurations[0] as RunConfiguration).tasks[0] as ConfiguredTask
        assertEquals(listOf("Battle", `OptionValue$SingleCase`("Custom")), listOf(battle.customLabel, battle.optionValues["stage"]))
        // The list is emptied on disk first, then on screen.
        again.click("Clear tasks")
        again.await { again.savedTasks().isEmpty() }
        again.await { "Battle" !in again.texts() }
    }

    @Test
    fun aConfiguredTasksInputIsKeptAsItIsTyped() {
        val activity = tasksOfTheGoodProject()
        activity.click("Apply preset: Daily")
        activity.awaitHome { "Configuration: daily" in it }
        activity.click("Fight stages")
        activity.lastEdit().setText("5")
        // No Save is pressed: typing alone writes the value to the configured task, while the
        // dialog stays open.
        activity.await { ((activity.savedConfiguration().runConfigurations[0] as RunConfiguration).tasks[0] as ConfiguredTask).optionValues["count"] == `OptionValue$Inputs`(mapOf("times" to "5")) }
        assertTrue("Save" in activity.texts())
    }

    @Test
    fun chosenResourceAndControllerAreKeptAndChosenWhenTheProjectLoads() {
        val activity = tasksOfTheGoodProject()
        activity.click("Resource: Global")
        activity.click("Controller: Tablet")
        // Resource and controller are stored at the top of the user configuration.
        activity.await { activity.savedConfiguration().let { it.resource == "Global" && it.controller == "Tablet" } }
        // A new ProjectRepository over the injected dependency reloads the project, and the loaded
        // info already uses the stored choices.
        val loaded = unnamed.ProjectRepository(GlobalContext.get().get()).apply { runBlocking { reload() } }.projectState.value as LoadedState
        assertEquals(listOf("Global", "Tablet"), listOf(loaded.info.resource!!.name, loaded.info.project.device.name))
    }

    @Test
    fun configurationsAreSavedAsSelectedRenamedResetAndDeleted() {
        val activity = tasksOfTheGoodProject()
        activity.click("Apply preset: Daily")
        activity.awaitHome { "Configuration: daily" in it }
        // Save as copies the selected configuration under the typed name and selects the copy.
        activity.name("Mine")
        activity.click("Save as")
        activity.awaitHome { "Configuration: Mine" in it }
        // Daily's three tasks came along with the copy.
        assertEquals(listOf("Fight", "Mail", "Shop"), activity.savedTasks().map { it.first })

        // Tapping a configuration's name selects it.
        activity.click("daily")
        activity.awaitHome { "Configuration: daily" in it }
        activity.name("Old")
        activity.click("Rename configuration")
        activity.awaitHome { "Configuration: Old" in it }
        activity.click("Import tasks: Daily")
        // Importing Daily's three tasks into a configuration already holding three gives six.
        activity.await { activity.savedTasks().size == 6 }
        activity.click("Reset configuration")
        // Reset turns every task back on and clears their option values.
        activity.await { activity.savedTasks().all { it.second } }
        val old = activity.savedConfiguration().runConfigurations.map { it as RunConfiguration }.single { it.name == "Old" }
        assertTrue(old.tasks.all { (it as ConfiguredTask).optionValues.isEmpty() })
        // Deleting the selected configuration selects the one left.
        activity.click("Delete configuration")
        activity.awaitHome { "Configuration: Mine" in it }
        assertEquals(listOf("Mine"), activity.savedConfiguration().runConfigurations.map { (it as RunConfiguration).name })

        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        again.click("Tasks")
        assertEquals("Configuration: Mine", again.awaitHome { "Configuration: Mine" in it }.let { again.screen()[0] })
        // the preset's option values came along with its copy
        again.click("Fight stages")
        assertTrue(again.checked("Custom"))
    }

    @Test
    fun editsAreRefusedWhileARunGoesOnAndNeedAProject() {
        val started = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Without a project, clearing tasks is refused with the missing-project toast.
        started.viewModel.onAction(unnamed.ClearTasks)
        started.await { ShadowToast.shownToastCount() > 0 }
        assertEquals("Project not loaded", ShadowToast.getTextOfLatestToast())

        val activity = tasksOfTheGoodProject()
        activity.click("Apply preset: Daily")
        activity.awaitHome { "Configuration: daily" in it }
        // The run state lives in the shared DeviceStateHolder, and a state with a phase set counts
        // as a run in progress here.
        val runner = org.koin.core.context.GlobalContext.get().get<unnamed.DeviceStateHolder>().runState
        runner.value = unnamed.RunnerState(object : unnamed.RunnerPhase {}, null, null)
        // While the run lasts, Add task is disabled.
        activity.await { !control(activity.window.decorView, "Add task")!!.isEnabled }
        // Toasts are counted so the wait below sees the new one.
        val toasts = ShadowToast.shownToastCount()
        activity.click("Remove")
        activity.await { ShadowToast.shownToastCount() > toasts }
        assertEquals("Locked while a run is in progress", ShadowToast.getTextOfLatestToast())
        // Daily's three tasks are still saved after the refused Remove.
        assertEquals(3, activity.savedTasks().size)
    }

    /** The switch on the row of the label. */
    private fun MainActivity.switchOf(label: String): Switch {
        // The label must be a TextView that is not itself a Switch, and its parent must hold
        // exactly one Switch.
        val text = views(window.decorView, TextView::class.java).first { it.text.toString() == label && it !is Switch }
        return views(text.parent as View, Switch::class.java).single()
    }

    /** The unlock PIN's box, the one numeric text box. */
    private fun MainActivity.pinField() = views(window.decorView, EditText::class.java).single { it.inputType and android.text.InputType.TYPE_CLASS_NUMBER != 0 }

    /**
     * The settings file is read with the app's preferences serializer, with keys mapped to their
     * names.
     */
    private fun MainActivity.storedSettings() =
        File(filesDir, "datastore/app_settings.preferences_pb").inputStream().use { runBlocking { PreferencesFileSerializer.readFrom(it) } }.asMap()
            .mapKeys { (it.key as PreferenceKey).name }

    @Test
    fun settingsOfEachKindOutliveANewActivityAndActWhereTheyAreRead() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = activity.viewModel
        activity.awaitHome { "Project not loaded" in it }
        activity.click("Settings")
        val sections = activity.texts()
        // Every section heading must be shown, and the version too.
        for (section in listOf("Display", "Schedule", "Notifications", "Log", "Project interface", "Update", "Other", "About")) assertTrue(section, section in sections)
        assertTrue("3.10.34" in sections)

        // a choice: the dark theme, whose colours the screens then take
        assertEquals(0xFF4457A8.toInt(), views(activity.window.decorView, TextView::class.java).first { it.text == "Display" }.currentTextColor)
        activity.click("Dark")
        activity.awaitHome { viewModel.uiState.value.themeMode == ThemeMode.Dark }
        assertEquals(0xFFB8C4FF.toInt(), views(activity.window.decorView, TextView::class.java).first { it.text == "Display" }.currentTextColor)
        // a switch with no action of the view model, written to the store and read by the run's settings
        activity.switchOf("Close app after tasks").performClick()
        activity.awaitHome { viewModel.uiState.value.closeAppAfterTask }
        // AppSettings from the dependency container is what a run reads, so the switch must reach
        // it too.
        val appSettings = GlobalContext.get().get<AppSettings>(AppSettings::class)
        activity.awaitHome { appSettings.closeTargetApp.value == true }
        // a text field
        activity.pinField().setText("2468")
        activity.click("Save")
        activity.awaitHome { viewModel.uiState.value.wakeCredential == "2468" }
        // the language, for the app and each activity made after
        activity.click("简体中文")
        // The locale applies at once to the app's locale list.
        assertEquals("zh-CN", AppLocales.current().toLanguageTags())

        // A new activity built after the changes reads every setting back.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        again.click("Settings")
        again.awaitHome { "Dark" in it }
        assertTrue(again.checked("Dark"))
        assertTrue(again.switchOf("Close app after tasks").isChecked)
        assertEquals("2468", again.pinField().text.toString())
        assertEquals("zh-CN", again.resources.configuration.locales.toLanguageTags())
        val stored = again.storedSettings()
        // Stored values: the theme as its name, the switch as a boolean, and the PIN as text.
        assertEquals(listOf("Dark", true, "2468"), listOf(stored["theme_mode"], stored["close_app_after_task"], stored["wake_credential"]))
    }

    @Test
    fun underDarkATextWithNoColourOfItsOwnTakesTheThemesContentColourAndUnderLightThePlatformsAgain() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.awaitHome { "Project not loaded" in it }
        activity.click("Settings")
        activity.click("Dark")
        activity.awaitHome { activity.viewModel.uiState.value.themeMode == ThemeMode.Dark }
        // the bar's label and a switch's
        val bar = views(activity.window.decorView, TextView::class.java).last { it.text == "Home" }
        assertEquals(listOf(0xFFE6E1E5.toInt(), 0xFFE6E1E5.toInt()), listOf(bar.currentTextColor, activity.switchOf("Close app after tasks").currentTextColor))
        activity.click("Light")
        activity.awaitHome { activity.viewModel.uiState.value.themeMode == ThemeMode.Light }
        // Under Light, the bar label matches a plain new TextView's default colour.
        assertEquals(TextView(activity).currentTextColor, bar.currentTextColor)
    }

    @Test
    fun settingsStoredBeforeTheStartAreReadBack() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val file = File(app.filesDir, "datastore/app_settings.preferences_pb")
        file.parentFile!!.mkdirs()
        // A preferences set with two keys is written to the file the app's store reads, before any
        // activity starts.
        val preferences = unnamed.Preferences(false)
        preferences.setUnchecked(PreferenceKey("screen_saver_enabled"), true)
        preferences.setUnchecked(PreferenceKey("wake_credential"), "1357")
        file.outputStream().use { runBlocking { PreferencesFileSerializer.writeTo(preferences, it) } }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.awaitHome { "Project not loaded" in it }
        // The stored value reaches both the view model and the settings screen.
        assertTrue(activity.viewModel.uiState.value.screenSaverEnabled)
        activity.click("Settings")
        assertTrue(activity.switchOf("Screen saver during runs").isChecked)
        assertEquals("1357", activity.pinField().text.toString())
    }

    @Test
    fun projectOptionsAreEditedInTheSettingsAndKeptButNotARefusedValue() {
        val activity = tasksOfTheGoodProject()
        activity.click("Settings")
        val texts = activity.texts()
        // The project's global options and resource options show as settings.
        assertTrue(listOf("Global options", "server", "count", "Resource options", "Official").all { it in texts })
        activity.click("en")
        // A global option's choice is kept in the user configuration's own optionValues under its
        // key.
        activity.await { activity.savedConfiguration().optionValues["server"] == `OptionValue$SingleCase`("en") }
        // a value that misses the field's pattern shows the pattern's message and is not kept
        val times = views(activity.window.decorView, EditText::class.java).first()
        times.setText("x")
        ShadowLooper.idleMainLooper()
        assertTrue("Digits only" in activity.texts())
        // The refused value leaves count unset.
        assertEquals(null, activity.savedConfiguration().optionValues["count"])
        times.setText("7")
        // A valid value is kept as the input map and clears the message.
        activity.await { (activity.savedConfiguration().optionValues["count"] as? `OptionValue$Inputs`)?.values == mapOf("times" to "7") }
        assertFalse("Digits only" in activity.texts())

        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        again.click("Settings")
        again.awaitHome { "Global options" in it }
        assertTrue(again.checked("en"))
        // A new activity shows the kept values.
        assertEquals("7", views(again.window.decorView, EditText::class.java).first().text.toString())
    }
}
