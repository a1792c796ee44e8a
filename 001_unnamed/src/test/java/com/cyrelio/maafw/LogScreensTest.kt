/*
 * Drives the run-log archive, a run's detail screen and the app log through MainActivity under
 * Robolectric. Run logs are written with RunExporter into the directory RunFileParser names. The
 * tests then tap views found by their exact text and poll the main looper until the expected texts
 * appear. Finally they check the resulting files, share intents, zip entries and toasts.
 */
package com.cyrelio.maafw

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import com.cyrelio.maafw.runner.`RunSessionRecord$Footer`
import com.cyrelio.maafw.runner.`RunSessionRecord$Line`
import com.cyrelio.maafw.runner.RunLogKind
import com.cyrelio.maafw.runner.RunSessionOutcome
import java.io.File
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.AppLogWriter
import unnamed.AppPaths
import unnamed.ExportLogs
import unnamed.OpenLogs
import unnamed.RunExporter
import unnamed.RunFileParser
import unnamed.ThemeTextColorsLocal
import unnamed.AutomationViewModel
import unnamed.LogForest

/** The run log archive and detail, and the app log, as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class LogScreensTest {
    /** FileProvider keeps an authority's folders for the whole process; each test has folders of its own. */
    @Before
    fun forgetFileProviderFolders() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Depth-first search for the first TextView, in child order, whose whole text equals text;
     * returns null when none matches.
     */
    private fun textView(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) (0 until view.childCount).forEach { i -> textView(view.getChildAt(i), text)?.let { return it } }
        return null
    }

    /** Waits on the main looper until the screen shows what test asks for. */
    private fun MainActivity.await(test: (List<String>) -> Boolean): List<String> {
        // Gives up after ten seconds and returns the last texts anyway, so the caller's assertion
        // reports what was shown.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            val texts = texts(window.decorView)
            if (test(texts) || System.currentTimeMillis() > end) return texts
            Thread.sleep(10)
        }
    }

    private fun MainActivity.click(text: String) {
        var view: View? = textView(window.decorView, text)
        // The matching TextView is often only a label inside a clickable row or button, so this
        // climbs to the nearest clickable ancestor. If there is none, view ends up null and the !!
        // below fails the test.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        // Runs the work the click posted, so the caller sees its effect at once.
        ShadowLooper.idleMainLooper()
    }

    /** A run log of 2024-03-01 12:00:00 (local time) with an error line, ended as given. */
    private fun runLog(outcome: RunSessionOutcome?): File {
        // Built in the system zone because the expected file name below carries the start as local
        // wall-clock time, down to the second.
        val startedAt = java.time.LocalDateTime.of(2024, 3, 1, 12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        // createSession returns a nullable sink, and !! fails the test here if no session could be
        // opened.
        val sink = RunExporter(RunFileParser()).createSession(startedAt, listOf("Fight"))!!
        sink.write(listOf(`RunSessionRecord$Line`(startedAt + 1_000, RunLogKind.Error, "stage failed", null)))
        // Without a footer the run has no outcome, which the archive shows as Not finished.
        if (outcome != null) sink.write(listOf(`RunSessionRecord$Footer`(startedAt + 2_000, outcome)))
        sink.close()
        // Returns the expected path, computed apart from the sink. The unfinished log is only made
        // right after a finished one with the same start second, and its expected name takes the
        // _1 suffix.
        return File(RunFileParser.runDir(RunFileParser()), "run_20240301_120000" + (if (outcome == null) "_1" else "") + ".jsonl")
    }

    @Test
    fun archiveListsRunsWithOutcomesAndDetailShowsTheirLines() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val failed = runLog(RunSessionOutcome.Failed)
        runLog(null)
        // Waits for the home entry before tapping it, since click fails when no view shows the
        // text.
        activity.await { "Run logs" in it }
        activity.click("Run logs")
        // Each archive row joins the local start time and the outcome with a middle dot.
        val texts = activity.await { "2024-03-01 12:00:00 · Failed" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("Run logs", "Reload", "Clear", "2024-03-01 12:00:00 · Failed", "2024-03-01 12:00:00 · Not finished")))

        activity.click("2024-03-01 12:00:00 · Failed")
        // The detail screen is recognised by the log's file name appearing among its texts.
        activity.await { failed.name in it }
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Tasks: Fight", "12:00:01  stage failed", "Failed")))
        // Shifting right by 32 keeps the upper half of the 64-bit colour value. The test expects
        // that half, as an int, to equal the ARGB colour the error line is drawn in.
        val errorColor = ThemeTextColorsLocal.light.errorColor ushr 32
        assertEquals(errorColor.toInt(), textView(activity.window.decorView, "12:00:01  stage failed")!!.currentTextColor)

        // share sends the run as text through the app's file provider
        activity.click("Share")
        // Share starts a chooser. The intent being shared travels inside it as EXTRA_INTENT, and
        // the file travels as that intent's EXTRA_STREAM.
        val chooser = shadowOf(activity.application).nextStartedActivity
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.overflow65537.maafw.punish.fileprovider", uri.authority)
        // The shared text file is written under the run directory's export folder, named after the
        // log without .jsonl, with each line's kind before its message.
        val exported = File(RunFileParser.runDir(RunFileParser()), "export/${failed.name.removeSuffix(".jsonl")}.txt")
        assertTrue(exported.readText().contains("Error stage failed"))

        // delete removes it and returns to the archive
        activity.click("Delete")
        // Reload makes the archive read the run directory again; the wait ends once the deleted
        // run's row is gone.
        activity.click("Reload")
        val after = activity.await { "2024-03-01 12:00:00 · Failed" !in it }
        assertFalse(failed.exists())
        assertTrue(after.contains("2024-03-01 12:00:00 · Not finished"))
    }

    @Test
    fun runLogThatCannotBeParsedSaysSo() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Written after setup under a run file's name, so the archive lists it by the start in its
        // name even though its only line is no record; it shows as Not finished.
        File(RunFileParser.runDir(RunFileParser()), "run_20240301_120000.jsonl").writeText("not a record\n")
        activity.await { "Run logs" in it }
        activity.click("Run logs")
        activity.await { "2024-03-01 12:00:00 · Not finished" in it }
        activity.click("2024-03-01 12:00:00 · Not finished")
        // Only the prefix is checked, because the rest of the message is the parser's own error
        // text.
        val texts = activity.await { it.any { text -> text.startsWith("Cannot read this log: ") } }
        assertTrue(texts.toString(), texts.any { it.startsWith("Cannot read this log: ") })
    }

    @Test
    fun appLogIsListedExportedAsZipAndCleared() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The activity's lazily held view model receives the export and open actions directly,
        // without taps.
        val viewModel = activity.lazyHolder.value as AutomationViewModel
        // The zip check below expects this line formatted, with 7 in place of %d, under the test
        // class's tag.
        LogForest.a.e("exported line %d", 7)
        val run = runLog(RunSessionOutcome.Completed)

        viewModel.onAction(ExportLogs)
        var chooser: Intent? = null
        // The lambda keeps the next started activity and is true once there is one, so the export
        // has ended before the zip is opened.
        activity.await { chooser = shadowOf(activity.application).nextStartedActivity; chooser != null }
        // single requires exactly one archive in the export folder.
        val archive = File(AppPaths.LOG_DIR, "log/export").listFiles()!!.single()
        // The name carries eight digits for the date and six for the time.
        assertTrue(archive.name, archive.name.matches(Regex("maafw_logs_\\d{8}_\\d{6}\\.zip")))
        ZipFile(archive).use { zip ->
            val names = zip.entries().toList().map { it.name }
            // Inside the zip, run logs sit under run/ and app logs sit under log/ with an app_
            // prefix.
            assertTrue(names.toString(), "run/${run.name}" in names)
            val log = names.single { it.startsWith("log/app_") }
            assertTrue(zip.getInputStream(zip.getEntry(log)).reader().readText().contains("I/LogScreensTest: exported line 7"))
        }

        viewModel.onAction(OpenLogs)
        val texts = activity.await { "App log" in it }
        // Exactly one app log file is expected, and its row starts with the file name and a middle
        // dot.
        val name = AppLogWriter.logFiles().single().name
        assertTrue(texts.toString(), texts.any { it.startsWith("$name · ") })
        // Clear removes every app log file; the screen then says No log files and logFiles returns
        // an empty list.
        activity.click("Clear")
        activity.await { "No log files" in it }
        assertTrue(AppLogWriter.logFiles().isEmpty())

        // with nothing left to export, the export says so
        run.delete()
        viewModel.onAction(ExportLogs)
        activity.await { ShadowToast.getTextOfLatestToast() == "No logs to export" }
        assertEquals("No logs to export", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logcatCapturedByThePrivilegedSideShowsInTheAppLog() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val service = RemoteServiceImpl(activity.application)
        // The capture writes logcat.log in the app log folder; the wait lasts until that file
        // exists and holds the beginning-of-main marker.
        LogcatCapture.start(service)
        val capture = File(AppLogWriter.logDir(), "logcat.log")
        activity.await { capture.exists() && capture.readText().contains("beginning of main") }

        (activity.lazyHolder.value as AutomationViewModel).onAction(OpenLogs)
        activity.await { it.any { text -> text.startsWith("logcat.log · ") } }
        // Rows show more after the file name, so the row's full text is found by prefix before the
        // tap.
        activity.click(texts(activity.window.decorView).first { it.startsWith("logcat.log · ") })
        val texts = activity.await { it.any { text -> text.contains("I logcat  : --------- beginning of main") } }
        assertTrue(texts.toString(), texts.any { it.contains("I logcat  : --------- beginning of main") })
        service.destroy()
    }
}
