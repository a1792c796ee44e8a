/*
 * Runs UpdateCheck.check against the LoopbackServices mock server and checks the result type, the
 * parsed version, notes and download URL, plus the path, headers and query of the request it
 * sends. answer swaps the server's dispatcher, so every later request gets the same code and body
 * and is recorded in requests. The assertions read the last recorded request after each check.
 */
package unnamed

import com.cyrelio.maafw.notification.LoopbackServices
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The update check's answers from each source, through the app's HTTP client to a loopback server. */
class UpdateCheckTest {
    private val services = LoopbackServices()
    /**
     * Filled by the dispatcher; after each check, only its last entry is inspected.
     */
    private val requests = mutableListOf<RecordedRequest>()

    @After
    fun close() = services.close()

    /** The server answers every request with the code and body. */
    private fun answer(code: Int, body: String) {
        services.server.dispatcher = object : Dispatcher() {
            // The request is recorded while the response is produced, so once check returns,
            // requests.last() is the call it just made.
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(code).setBody(body).also { requests += request }
        }
    }

    /**
     * The expected download URL is the app.apk asset, even though it is the second asset listed.
     */
    private val release = """{"tag_name":"v3.11.0","body":"Faster runs","assets":[{"name":"notes.txt","browser_download_url":"https://github.com/n"},{"name":"app.apk","browser_download_url":"https://github.com/app.apk"}]}"""

    @Test
    fun githubReleaseNewerSameOrFailing() {
        answer(200, release)
        // The token is trimmed into 'Bearer token1', and the tag's leading v is dropped, so 3.11.0
        // is compared with 3.10.34 and found newer.
        val newer = UpdateCheck.check(UpdateSource.GITHUB, false, " token1 ", "", "3.10.34") as UpdateAvailable
        assertEquals(listOf("3.11.0", "Faster runs", "https://github.com/app.apk"), listOf(newer.version, newer.notes, newer.url))
        assertEquals("/repos/${UpdateCheck.REPOSITORY}/releases/latest", requests.last().path)
        assertEquals("Bearer token1", requests.last().getHeader("Authorization"))

        // An equal version gives UpToDate, and an empty token sends no Authorization header at
        // all.
        assertTrue(UpdateCheck.check(UpdateSource.GITHUB, false, "", "", "3.11.0") is UpToDate)
        assertEquals(null, requests.last().getHeader("Authorization"))

        // the beta channel takes the newest release of all, pre-releases too
        answer(200, "[$release]")
        assertTrue(UpdateCheck.check(UpdateSource.GITHUB, true, "", "", "3.10.34") is UpdateAvailable)
        // per_page=1 asks for just the newest release, which is why the array body holds only one.
        assertEquals("/repos/${UpdateCheck.REPOSITORY}/releases?per_page=1", requests.last().path)

        answer(500, """{"message":"Server Error"}""")
        val failed = UpdateCheck.check(UpdateSource.GITHUB, false, "", "", "3.10.34") as UpdateFailed
        // For an error status, the detail joins the code with the body's message field: 'HTTP 500:
        // Server Error'.
        assertEquals(listOf(UpdateSource.GITHUB, UpdateError.HTTP, "HTTP 500: Server Error"), listOf(failed.source, failed.error, failed.detail))

        answer(200, "not json")
        // A 200 whose body is not JSON fails as PARSE, not HTTP.
        assertEquals(UpdateError.PARSE, (UpdateCheck.check(UpdateSource.GITHUB, false, "", "", "3.10.34") as UpdateFailed).error)
    }

    @Test
    fun mirrorRefusesTheCdkWithItsMessage() {
        // as the mirror's stand-in: no CDK is a purchased one
        answer(403, """{"code":7002,"msg":"KEY_INVALID","data":null}""")
        // For MIRROR_CHYAN, the detail is the body's msg value alone, with no status prefix,
        // unlike the 500 case above.
        val refused = UpdateCheck.check(UpdateSource.MIRROR_CHYAN, false, "", "ABCDEF123456", "3.10.34") as UpdateFailed
        assertEquals(listOf(UpdateSource.MIRROR_CHYAN, UpdateError.HTTP, "KEY_INVALID"), listOf(refused.source, refused.error, refused.detail))
        val query = requests.last().requestUrl!!
        // Current version, CDK and channel travel in the query, and the non-beta call sends
        // channel stable.
        assertEquals(listOf("3.10.34", "ABCDEF123456", "stable"), listOf("current_version", "cdk", "channel").map { query.queryParameter(it) })
        // The request still names the mirror's host; any port after ':' is cut off before
        // comparing.
        assertEquals("mirrorchyan.com", requests.last().getHeader("Host")!!.substringBefore(':'))
    }
}
