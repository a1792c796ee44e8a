package com.cyrelio.maafw

import android.content.pm.PackageInfo
import android.os.Binder
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import unnamed.AppPaths
import unnamed.ApplyResolution
import unnamed.ClearResolution
import unnamed.RemoteServiceHolder
import unnamed.AutomationViewModel
import unnamed.Connect
import unnamed.FailedState
import unnamed.ImportProject
import unnamed.LoadedState
import unnamed.PluralStrings
import unnamed.PrivilegedServiceState
import unnamed.ReloadProject
import unnamed.ShowMessage
import unnamed.SuiStatus
import unnamed.cl4

/** The start: the application and MainActivity bring up home from the main view model's state. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView) out += view.text.toString()
        if (view is ViewGroup) (0 until view.childCount).forEach { texts(view.getChildAt(it), out) }
        return out
    }

    private fun MainActivity.texts() = texts(window.decorView)

    private val MainActivity.viewModel get() = lazyHolder.value as AutomationViewModel

    /** Runs the main looper until home shows what test asks for (the state is made off it). */
    private fun MainActivity.awaitHome(test: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            val texts = texts()
            if (test(texts) || System.currentTimeMillis() > end) return texts
            Thread.sleep(10)
        }
    }

    private fun project(name: String) = File(javaClass.getResource("/projects/$name")!!.toURI())

    @Test
    fun startShowsHomeWithoutProjectAndWithoutBackend() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val texts = activity.awaitHome { "Project not loaded" in it }

        assertTrue(AppPaths.ROOT.isDirectory)
        assertEquals(listOf("Display resolution", "320 × 470", "Resource", "None", "Version", "3.10.34", "Service status",
            "Backend unavailable: neither Shizuku nor root is available", "Project not loaded"), texts)
        // the view model's state comes from the real check: no Shizuku app, no su on this device
        val state = activity.viewModel.uiState.value
        assertEquals(SuiStatus.NotInstalled, state.shizukuReadiness.status)
        assertEquals(PrivilegedServiceState.Disconnected, state.privilegedService)
    }

    @Test
    fun connectWithoutBackendSaysSoAndHomeFollowsTheService() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = activity.viewModel
        val messages = mutableListOf<String>()
        val collector = CoroutineScope(Dispatchers.Unconfined)
        collector.launch { viewModel.eventFlow.collect { messages += PluralStrings.resolve((it as ShowMessage).message, activity.resources) } }

        viewModel.onAction(Connect)
        activity.awaitHome { messages.isNotEmpty() }
        assertEquals(listOf("Backend unavailable: neither Shizuku nor root is available"), messages)

        // with the Shizuku app installed but its service not running, the backend is still missing
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "moe.shizuku.privileged.api" })
        viewModel.onAction(Connect)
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
    fun resolutionIsForcedThroughTheServiceOnly() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = activity.viewModel
        val messages = mutableListOf<String>()
        val collector = CoroutineScope(Dispatchers.Unconfined)
        collector.launch { viewModel.eventFlow.collect { messages += PluralStrings.resolve((it as ShowMessage).message, activity.resources) } }
        viewModel.onAction(ApplyResolution)
        activity.awaitHome { messages.size == 1 }

        val calls = mutableListOf<String>()
        RemoteServiceHolder.current = object : RemoteService {
            override fun asBinder() = Binder()
            override fun stopVirtualDisplay() = Unit
            override fun touchDown(x: Float, y: Float) = Unit
            override fun touchMove(x: Float, y: Float) = Unit
            override fun touchUp(x: Float, y: Float) = Unit
            override fun stopRun(): String? = null
            override fun setForcedDisplaySize(width: Int, height: Int): String? = null.also { calls += "${width}x$height" }
            override fun clearForcedDisplaySize(): String = "not forced".also { calls += "clear" }
        }
        viewModel.connectionManager.serviceState.value = PrivilegedServiceState.Connected
        viewModel.onAction(ApplyResolution)
        viewModel.onAction(ClearResolution)
        activity.awaitHome { messages.size == 3 }
        collector.cancel()
        RemoteServiceHolder.current = null

        // the display here is portrait, so 720p at 16:9 stands upright
        assertEquals(listOf("720x1280", "clear"), calls)
        assertEquals(listOf("The service must be running first", "Resolution set to 720x1280", "not forced"), messages)
    }

    @Test
    fun importedProjectLoadsAndHomeShowsIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.viewModel.onAction(ImportProject(project("good")))

        val texts = activity.awaitHome { "Project not loaded" !in it && "Loading project…" !in it }
        val state = activity.viewModel.uiState.value.projectState as LoadedState
        assertEquals("Sample", state.info.project.name)
        assertEquals(File(AppPaths.ROOT, "project/interface.json").readText(), File(project("good"), "interface.json").readText())
        assertEquals("Official", texts[texts.indexOf("Resource") + 1])
        assertEquals("0 findings, 0 of them errors", texts.last())
    }

    @Test
    fun projectInStorageLoadsAtStartAndReloadFollowsItsFolder() {
        val folder = File(AppPaths.ROOT, "project")
        project("broken").copyRecursively(folder)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val failed = activity.awaitHome { "Project failed to load" in it }
        val details = (activity.viewModel.uiState.value.projectState as FailedState).details
        assertTrue(details.toString(), details.isNotEmpty())
        assertEquals(listOf("Project failed to load") + details.take(5), failed.subList(failed.indexOf("Project failed to load"), failed.size))

        folder.deleteRecursively()
        project("good").copyRecursively(folder)
        activity.viewModel.onAction(ReloadProject)
        val loaded = activity.awaitHome { "Official" in it }
        assertEquals("0 findings, 0 of them errors", loaded.last())
    }

    @Test
    fun recreatedActivitySavesAndRestoresItsStateAndShowsHomeAgain() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val saved = Bundle()
        controller.saveInstanceState(saved)
        assertTrue(saved.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")!!.containsKey("androidx:appcompat"))

        val activity = controller.recreate().get()
        assertTrue("Project not loaded" in activity.awaitHome { "Project not loaded" in it })
    }

    @Test
    fun appLogsWarningsAndErrorsToLogcatOnly() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLog.clear()

        cl4.a.a("debug %d", 1)
        cl4.a.j("display %dx%d is not 16:9", 4, 3)
        cl4.a.k(IllegalStateException("boom"), "%s failed", "start")

        // Each start of the application in this process planted its own Logcat tree.
        val messages = ShadowLog.getLogs().onEach { assertEquals("MainActivityTest", it.tag) }.map { it.msg }.distinct()
        assertEquals(2, messages.size)
        assertEquals("display 4x3 is not 16:9", messages[0])
        assertTrue(messages[1], messages[1].startsWith("start failed\njava.lang.IllegalStateException: boom"))
    }
}
