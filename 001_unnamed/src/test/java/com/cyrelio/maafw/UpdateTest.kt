/*
 * Drives MainActivity's settings screen under Robolectric against loopback services whose releases
 * answer each test can swap, then waits on the main looper for the screen or the Koin-held
 * settings and controller to follow. Each scenario opens the settings route through NavController,
 * picks an update source and waits until AppSettings stores it before checking. The tests cover a
 * mirror key refusal, a beta check, digest refusals, and the download service's notification
 * driven straight from the controller's model state.
 */
package com.cyrelio.maafw

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import com.cyrelio.maafw.notification.LoopbackServices
import com.cyrelio.maafw.service.UpdateDownloadForegroundService
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AppSettings
import unnamed.DownloadError
import unnamed.DownloadFinished
import unnamed.DownloadProgress
import unnamed.UpdateAvailable
import unnamed.UpdateController
import unnamed.UpdateInstaller
import unnamed.NavController

/** The settings' update section against a loopback releases server: check, download and install. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    /**
     * Each test instance gets its own loopback services, which close runs after the test.
     */
    private val services = LoopbackServices()

    /** FileProvider keeps an authority's folders for the whole process; each test has folders of its own. */
    @Before
    fun forgetFileProviderFolders() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun close() = services.close()

    /**
     * Collects every view of the given type under the root in depth-first order, the root itself
     * first.
     */
    private fun <T : View> views(view: View, type: Class<T>, out: MutableList<T> = mutableListOf()): List<T> {
        if (type.isInstance(view)) out += type.cast(view)
        if (view is ViewGroup) (0 until view.childCount).forEach { views(view.getChildAt(it), type, out) }
        return out
    }

    /**
     * EditText extends TextView, so field contents and hints' owners are included too.
     */
    private fun MainActivity.texts() = views(window.decorView, TextView::class.java).map { it.text.toString() }

    /**
     * Returns the texts even when the wait timed out, leaving the caller's assertion to report the
     * miss.
     */
    private fun MainActivity.await(text: String): List<String> {
        until { text in texts() }
        return texts()
    }

    /** Runs the main looper until the condition holds, ten seconds at most. */
    private fun until(condition: () -> Boolean) {
        // Gives up silently after ten seconds of wall time rather than failing, so a stuck screen
        // shows up as the next assertion's failure.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            // The short sleep lets work on other threads move on between runs of the main looper.
            Thread.sleep(10)
        }
    }

    private fun MainActivity.click(text: String, after: String? = null) {
        val all = views(window.decorView, TextView::class.java)
        // With after given, the search starts at the first text view showing after, so
        // click("Save", "Mirror CDK") picks the Save following that field; if after is absent,
        // indexOfFirst gives -1 and drop throws, and a missing text makes first throw.
        var view: View = all.drop(if (after == null) 0 else all.indexOfFirst { it.text == after }).first { it.text == text }
        // Climbs from the label to its nearest clickable ancestor, which receives the click.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** What the releases server answers. */
    private var release = LoopbackServices.release(LoopbackServices.PACKAGE)

    /** The settings route, with the update source chosen and the releases server answering. */
    private fun settings(source: String): MainActivity {
        // The dispatcher reads release on each request, so reassigning release later changes what
        // following checks receive.
        services.server.dispatcher = LoopbackServices.answering { release }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Reads NavController's static hosted map by reflection to find this activity's
        // controller, then hands it "settings" through NavController.a.
        val hosted = NavController::class.java.getDeclaredField("hosted").apply { isAccessible = true }.get(null) as Map<*, *>
        NavController.a(hosted[activity] as NavController, "settings")
        activity.await("Check for updates")
        activity.click(source)
        // The stored setting changes asynchronously, so later checks wait until the mirror's name
        // matches the clicked source.
        until { GlobalContext.get().get<AppSettings>().downloadMirror.value.toString() == source }
        return activity
    }

    @Test
    fun checkShowsTheNewerReleaseAndItsDownloadStartsTheInstaller() {
        // the mirror refuses the CDK, with its message
        val activity = settings("MIRROR_CHYAN")
        // The padded key checks that saving trims it: the setting must become "ABCDEF123456" and
        // the server must receive that value as its cdk parameter.
        views(activity.window.decorView, EditText::class.java).first { it.hint == "Mirror CDK" }.setText(" ABCDEF123456 ")
        activity.click("Save", "Mirror CDK")
        until { GlobalContext.get().get<AppSettings>().customUrl.value == "ABCDEF123456" }
        activity.click("Check for updates")
        assertTrue(activity.await("Update failed: MIRROR_CHYAN: KEY_INVALID").contains("Update failed: MIRROR_CHYAN: KEY_INVALID"))
        assertEquals("ABCDEF123456", services.server.takeRequest().requestUrl!!.queryParameter("cdk"))

        // the beta channel takes the newest of GitHub's release list
        activity.click("GITHUB")
        until { GlobalContext.get().get<AppSettings>().downloadMirror.value.toString() == "GITHUB" }
        activity.click("BETA")
        until { GlobalContext.get().get<AppSettings>().releaseChannel.value.toString() == "BETA" }
        activity.click("Check for updates")
        val texts = activity.await("3.11.0 · GitHub")
        assertTrue(texts.toString(), texts.containsAll(listOf("Update available", "3.11.0 · GitHub", "Faster runs", "Download and install")))
        // The beta check asks for just one entry of the repository's release list.
        assertEquals("/repos/${unnamed.UpdateCheck.REPOSITORY}/releases?per_page=1", services.server.takeRequest().path)

        activity.click("Download and install")
        assertTrue(activity.await("Installer started").contains("Installer started"))
        val app = activity.application
        // The download runs through the foreground service, which is started before the installer
        // activity appears.
        assertEquals(UpdateDownloadForegroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val installer = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, installer.action)
        assertEquals("com.overflow65537.maafw.punish.fileprovider", installer.data!!.authority)
        // The saved package holds exactly the bytes the loopback server served.
        assertEquals(LoopbackServices.PACKAGE, File(UpdateInstaller.updateDir(), "app-3.11.0.apk").readText())
    }

    @Test
    fun packageWhoseDigestDiffersOrIsMalformedIsRefused() {
        val activity = settings("GITHUB")
        // Each pair is the digest the release reports and the error name the screen must then
        // show.
        for ((digest, error) in listOf("sha256:" + "0".repeat(64) to "DIGEST_MISMATCH", "md5:1234" to "INVALID_DIGEST")) {
            release = LoopbackServices.release(LoopbackServices.PACKAGE, digest = digest)
            activity.click("Check for updates")
            // Waiting for the controller to carry this pass's digest keeps the second pass from
            // clicking the button left over from the first check.
            until { (GlobalContext.get().get<UpdateController>().state.value.status.result as? UpdateAvailable)?.digest == digest }
            // the screen follows the controller's state on the main looper
            activity.await("Download and install")
            activity.click("Download and install")
            assertTrue(activity.await("Update download failed: $error").contains("Update download failed: $error"))
        }
        // Neither refused download leaves a package behind or starts an installer.
        assertFalse(File(UpdateInstaller.updateDir(), "app-3.11.0.apk").exists())
        assertNull(shadowOf(activity.application).nextStartedActivity)
    }

    @Test
    fun serviceShowsTheDownloadsProgressAndStopsOnceItIsFinished() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val controller = GlobalContext.get().get<UpdateController>()
        // The progress is set before the service exists, so the service finds it on creation.
        controller.model.state.value = DownloadProgress("3.11.0", 1_048_576, 2_097_152)
        val service = Robolectric.buildService(UpdateDownloadForegroundService::class.java).create().get()
        // Advances the main looper's clock by one second and runs whatever falls due, letting the
        // service post its notification.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val manager = service.getSystemService(NotificationManager::class.java)
        val shown = shadowOf(manager).getNotification(9101)
        // 1,048,576 of 2,097,152 bytes is half, shown as 50%, as "1.0 MB / 2.0 MB" and as 500 of a
        // 1000 maximum.
        assertEquals(listOf<Any?>("Downloading update 50%", "1.0 MB / 2.0 MB", 500, 1000), listOf(
            shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString(), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString(),
            shown.extras.getInt(Notification.EXTRA_PROGRESS), shown.extras.getInt(Notification.EXTRA_PROGRESS_MAX)))
        assertEquals(9101, shadowOf(service).lastForegroundNotificationId)

        // a failure's kind is told when the service is asked again
        controller.model.state.value = DownloadError.NETWORK
        // A fresh service given a start command with start id 2 replaces the notification under
        // the same id, whose text becomes the error's name.
        Robolectric.buildService(UpdateDownloadForegroundService::class.java).create().startCommand(0, 2)
        assertEquals("NETWORK", shadowOf(manager).getNotification(9101).extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        controller.model.state.value = DownloadFinished(File("app.apk"))
        val finished = Robolectric.buildService(UpdateDownloadForegroundService::class.java).create().get()
        // Created while the state is DownloadFinished, the service stops itself.
        assertTrue(shadowOf(finished).isStoppedBySelf)
    }
}
