/*
 * Runs under Robolectric against LoopbackServices and looks up app objects in Koin's global
 * context. One test opens the notification settings route, edits its fields and switches, and
 * reads the settings store. The others build a RunNotifier around this test's logger, enable Bark,
 * report a run result, and check both the notification posted under id 9002 and the body the
 * server received. Each test gets its own server and coroutine scope, and close stops both.
 */
package com.cyrelio.maafw.notification

import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Switch
import com.cyrelio.maafw.MainActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.NotificationForwarder
import unnamed.NotificationSettingsStore
import com.cyrelio.maafw.runner.RunLogKind
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import unnamed.PluralStrings
import unnamed.RunCompleted
import unnamed.RunFailed
import unnamed.RunContext
import unnamed.RunExporter
import unnamed.RunFileParser
import unnamed.RunFinished
import unnamed.RunNotifier
import unnamed.RunProgressSource
import unnamed.RunSessionLogger
import unnamed.SettingsStore
import unnamed.NavController

/** The run's local notification and its forwarding, and the notification settings route, against loopback services. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val services = LoopbackServices()

    @After
    fun close() {
        // The scope goes first, so no coroutine the logger started outlives the test.
        scope.cancel()
        services.close()
    }

    /**
     * Resolves T by its class in the global Koin context, so Koin must already have been started
     * when it is called.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get(T::class)

    /**
     * Collects matching views depth first, parent before children, in child order. The index-based
     * lookups below depend on this order. For a group holding EditText A and then a group with B,
     * the result is [A, B].
     */
    private fun <T : View> views(view: View, type: Class<T>, out: MutableList<T> = mutableListOf()): List<T> {
        if (type.isInstance(view)) out += type.cast(view)
        if (view is ViewGroup) (0 until view.childCount).forEach { views(view.getChildAt(it), type, out) }
        return out
    }

    @Test
    fun settingsRouteKeepsTheServicesSwitchesAndFields() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The field is read with a null receiver, so it is static. The map is keyed by activity,
        // and the value for this activity is its NavController.
        val hosted = NavController::class.java.getDeclaredField("hosted").apply { isAccessible = true }.get(null) as Map<*, *>
        NavController.a(hosted[activity] as NavController, "notification_settings")
        // Runs the queued main-thread work, so the route's views exist before they are searched.
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        val fields = views(root, EditText::class.java)
        assertEquals("https://api.day.app", fields[0].text.toString())
        fields[1].setText("barkkey")
        // Counted from the end, so these two do not depend on how many fields come before them.
        fields[fields.size - 3].setText("123:abc")
        fields[fields.size - 2].setText("42")
        val switches = views(root, Switch::class.java)
        // Switches are picked by position. The check below expects these two clicks to enable
        // "bark" and "telegram".
        switches[4].performClick()
        switches[12].performClick()
        // kept: both services enabled with their fields
        val store = koin<NotificationSettingsStore>()
        // first throws if no provider has the id.
        assertEquals(listOf(true, true), listOf("bark", "telegram").map { id -> store.isEnabled(koin<NotificationForwarder>().providers.first { it.id == id }) })
        assertEquals("barkkey", store.value("bark.key"))
    }

    /**
     * Its own Job lets close cancel every child the logger launches.
     */
    private val scope = CoroutineScope(Dispatchers.Default + Job())
    private val logger = RunSessionLogger(object : RunContext {}, object : RunProgressSource {
        override val progress = MutableStateFlow(RunProgressSource.Progress(null, null))
    }, RunExporter(RunFileParser()), { PluralStrings.resolve(it, RuntimeEnvironment.getApplication().resources) }, { true }, scope)

    /**
     * Five arguments come from Koin, with their types taken from the constructor. The sixth is
     * this test's logger, so lines logged here can be attached to a forwarded message.
     */
    private fun notifier() = RunNotifier(koin(), koin(), koin(), logger, koin(), koin())

    /** Bark enabled, its answer ready; then what it receives. */
    private fun barkReceives(report: suspend () -> Unit): String {
        val store = koin<NotificationSettingsStore>()
        // Enables Bark and gives it key "K". One answer is queued, so a single request is
        // expected.
        store.setEnabled(koin<NotificationForwarder>().providers.first { it.id == "bark" }, true)
        store.setValue("bark.key", "K")
        services.server.enqueue(MockResponse().setBody("""{"code":200}"""))
        runBlocking { report() }
        // The wait is bounded at 10 seconds. If no request arrives, !! fails the test instead of
        // letting it hang.
        return services.server.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8()
    }

    @Test
    fun runEndPostsTheLocalNotificationAndForwardsItToEnabledServices() {
        // Two task names give the plural body "2 tasks completed".
        val forwarded = barkReceives { notifier().reportRunResult(RunFinished(RunCompleted(listOf("Fight", "Collect")))) }

        val posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).getNotification(9002)
        assertEquals("Run completed", shadowOf(posted).contentTitle)
        assertEquals("2 tasks completed", shadowOf(posted).contentText)
        // The fragment fixes the order of the fields in Bark's body: title, body, then device_key.
        assertTrue(forwarded.contains("\"title\":\"Run completed\",\"body\":\"2 tasks completed\",\"device_key\":\"K\""))
    }

    @Test
    fun notifySwitchOffPostsNoLocalNotificationButForwardsAndOnPostsItVibratingAsAsked() {
        val settings = koin<SettingsStore>()
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!
        // With flag 3 off, nothing is posted under 9002, but the message is still forwarded.
        runBlocking { settings.setFlag(3, false) }
        val forwarded = barkReceives { notifier().reportRunResult(RunFinished(RunCompleted(listOf("Fight")))) }
        assertNull(shadowOf(manager).getNotification(9002))
        assertTrue(forwarded.contains("\"title\":\"Run completed\""))

        // Flags 3 and 4 are both on. The check for null above shows that the notification read
        // next comes from this second report.
        runBlocking { settings.setFlag(3, true); settings.setFlag(4, true) }
        barkReceives { notifier().reportRunResult(RunFinished(RunCompleted(listOf("Fight")))) }
        val posted = shadowOf(manager).getNotification(9002)
        assertEquals("Run completed", shadowOf(posted).contentTitle)
        // With flag 4 on, the channel of the posted notification is expected to vibrate.
        assertTrue(manager.getNotificationChannel(posted.channelId).shouldVibrate())
    }

    @Test
    fun failedRunIsForwardedWithTheRunsLogWhenAskedTo() {
        koin<NotificationSettingsStore>().setFlag("attach_log", true)
        logger.log(RunLogKind.Focus, PluralStrings.text("Battle started"))
        // Waits, for at most 5 seconds, until the logger's records hold the line, so the failure
        // is reported after it is in. On timeout, withTimeout throws.
        runBlocking { withTimeout(5_000) { logger.records.first { it.isNotEmpty() } } }

        val forwarded = barkReceives { notifier().reportRunResult(RunFinished(RunFailed("Device lost"))) }

        // The newlines are the JSON escapes, a backslash and n, followed by a HH:MM:SS time.
        // Example: "Device lost\n\n12:34:56 Battle started".
        assertTrue(forwarded, Regex("\"title\":\"Run failed\",\"body\":\"Device lost\\\\n\\\\n\\d\\d:\\d\\d:\\d\\d Battle started\"").containsMatchIn(forwarded))
    }

    @Test
    fun disabledServiceSendsNothing() {
        val store = koin<NotificationSettingsStore>()
        val forwarder = koin<NotificationForwarder>()
        // Every provider gets a key but none is enabled.
        forwarder.providers.forEach { store.setValue(it.id + ".key", "K") }

        // An empty map means the forwarder tried no provider.
        assertEquals(emptyMap<String, String?>(), forwarder.forward("Run completed", "1 task completed"))
        // Waits half a second and expects no request at all.
        assertNull(services.server.takeRequest(500, TimeUnit.MILLISECONDS))
    }
}
