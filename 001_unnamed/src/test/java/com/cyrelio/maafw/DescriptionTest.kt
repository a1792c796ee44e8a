/*
 * Checks that home shows a project's description. A sample project is copied into the app's
 * storage, optionally given a description field, and MainActivity is started under Robolectric
 * while the main looper is polled until the expected text appears. One case serves markdown from a
 * local mock server and inspects the spans of the rendered text. The other leaves the field out
 * and expects the fallback sentence.
 */
package com.cyrelio.maafw

import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.noties.markwon.core.spans.BulletListItemSpan
import io.noties.markwon.core.spans.HeadingSpan
import java.io.File
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.AppPaths

/** Home's project description: fetched from its address and rendered as markdown, or said to be missing. */
@RunWith(RobolectricTestRunner::class)
class DescriptionTest {
    /**
     * Depth-first walk that collects every TextView under view, with view itself first. The
     * recursion appends into the single out list, so the result keeps layout order.
     */
    private fun views(view: View, out: MutableList<TextView> = mutableListOf()): List<TextView> {
        if (view is TextView) out += view
        if (view is ViewGroup) (0 until view.childCount).forEach { views(view.getChildAt(it), out) }
        return out
    }

    /**
     * Polls for at most ten seconds. Each pass runs queued main-looper work, reads the text views
     * again and returns once test accepts them. Past the deadline it returns what is shown,
     * leaving the failure to the caller's own assertion.
     */
    private fun MainActivity.await(test: (List<TextView>) -> Boolean): List<TextView> {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            val views = views(window.decorView)
            if (test(views) || System.currentTimeMillis() > end) return views
            Thread.sleep(10)
        }
    }

    /** The sample project in the app's storage, its description as given (none for null). */
    private fun project(description: String?) {
        val folder = File(AppPaths.ROOT, "pi")
        // Copies over any earlier pi folder with overwrite on, so each test starts from the
        // bundled project's files.
        File(javaClass.getResource("/projects/good")!!.toURI()).copyRecursively(folder, true)
        if (description != null) {
            val json = File(folder, "interface.json")
            // Inserts the description as a new key just before "welcome" by text replacement. The
            // file must contain that key, and the value must need no JSON escaping; an address
            // like the mock server's qualifies.
            json.writeText(json.readText().replaceFirst("\"welcome\"", "\"description\": \"$description\",\n  \"welcome\""))
        }
    }

    @Test
    fun descriptionAtAnAddressIsFetchedAndRendered() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("# Sample\n\n- first step\n- second step\n\nSee [the guide](https://example.org/guide).\n"))
            // The description is the server's address, so the app has to fetch it before anything
            // shows.
            project(server.url("/README.md").toString())
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Waits because the fetch and render finish after setup; single then requires the
            // markdown to sit in exactly one text view.
            val view = activity.await { views -> views.any { "first step" in it.text } }.single { "first step" in it.text }
            // The recorded request path shows that the app asked for exactly the stored address.
            assertEquals("/README.md", server.takeRequest().path)
            val text = view.text as Spanned
            // Rendering drops the heading's marker, so the plain text starts with the heading's
            // words.
            assertTrue(text.toString(), text.toString().startsWith("Sample"))
            val heading = text.getSpans(0, text.length, HeadingSpan::class.java).single()
            assertEquals(1, heading.level)
            // There is one bullet span per list item, so two items give two spans.
            assertEquals(2, text.getSpans(0, text.length, BulletListItemSpan::class.java).size)
            val link = text.getSpans(0, text.length, URLSpan::class.java).single()
            assertEquals("https://example.org/guide", link.url)
            assertEquals("the guide", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        }
    }

    @Test
    fun missingDescriptionSaysSo() {
        project(null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for the exact fallback sentence; if it never comes, the assertion below prints
        // every text shown.
        val views = activity.await { views -> views.any { it.text.toString() == "This project has no description" } }
        assertTrue(views.map { it.text.toString() }.toString(), views.any { it.text.toString() == "This project has no description" })
    }
}
