package unnamed

import android.content.Context
import com.cyrelio.maafw.notification.provider.AppHttpClient
import java.io.IOException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

/**
 * The update check: the app's version against the newest release of the chosen source, through
 * the app's HTTP client. GitHub's releases of the app's repository (the beta channel takes
 * pre-releases too; a token, when set, is sent as the API's bearer token), or the paid download
 * mirror, which gives the package's address only for a purchased CDK and otherwise answers with
 * a code and its message.
 */
object UpdateCheck {
    const val GITHUB_API = "https://api.github.com"
    const val MIRROR_API = "https://mirrorchyan.com/api"
    /** The app's repository on GitHub and its resource on the mirror, named after the app's package. */
    const val REPOSITORY = "cyrelio/maafw"
    const val MIRROR_RESOURCE = "maafw"

    /** The version the app runs, from its package. */
    @JvmStatic
    fun appVersion(context: Context): String = context.packageManager.getPackageInfo(context.packageName, 0).versionName!!

    @JvmStatic
    fun check(source: UpdateSource, beta: Boolean, token: String, cdk: String, currentVersion: String): UpdateResult = try {
        val release = when (source) {
            UpdateSource.GITHUB -> github(beta, token)
            UpdateSource.MIRROR_CHYAN -> mirror(beta, cdk, currentVersion)
        }
        if (isNewer(release.version, currentVersion)) release else UpToDate()
    } catch (e: Refused) {
        UpdateFailed(source, UpdateError.HTTP, e.message)
    } catch (e: IOException) {
        UpdateFailed(source, UpdateError.NETWORK, e.message)
    } catch (e: RuntimeException) {
        UpdateFailed(source, UpdateError.PARSE, null)
    }

    /** The newest release: its tag, notes and the address and digest of its first .apk asset. */
    private fun github(beta: Boolean, token: String): UpdateAvailable {
        val path = if (beta) "/repos/$REPOSITORY/releases?per_page=1" else "/repos/$REPOSITORY/releases/latest"
        val request = Request.Builder().url(GITHUB_API + path).header("Accept", "application/vnd.github+json")
        if (token.isNotBlank()) request.header("Authorization", "Bearer " + token.trim())
        val answer = get(request) { code, body -> "HTTP $code" + (runCatching { Json.parseToJsonElement(body).jsonObject["message"]?.jsonPrimitive?.content }.getOrNull()?.let { ": $it" } ?: "") }
        val release = if (beta) answer.jsonArray.first().jsonObject else answer.jsonObject
        val asset = release["assets"]?.jsonArray?.map { it.jsonObject }?.firstOrNull { it.string("name").endsWith(".apk") }
        return UpdateAvailable(release.string("tag_name").removePrefix("v"), UpdateSource.GITHUB, release["body"]?.jsonPrimitive?.content.orEmpty(),
            asset?.string("browser_download_url"), asset?.get("digest")?.jsonPrimitive?.contentOrNull)
    }

    /** The mirror's latest version for the channel; a code other than 0 is its refusal, e.g. of the CDK. */
    private fun mirror(beta: Boolean, cdk: String, currentVersion: String): UpdateAvailable {
        val url = "$MIRROR_API/resources/$MIRROR_RESOURCE/latest".toHttpUrl().newBuilder()
            .addQueryParameter("current_version", currentVersion)
            .addQueryParameter("cdk", cdk.trim())
            .addQueryParameter("channel", if (beta) "beta" else "stable")
            .build()
        val answer = get(Request.Builder().url(url)) { code, body -> runCatching { Json.parseToJsonElement(body).jsonObject.string("msg") }.getOrNull() ?: "HTTP $code" }.jsonObject
        if (answer["code"]?.jsonPrimitive?.longOrNull != 0L) throw Refused(answer.string("msg"))
        val data = answer["data"]!!.jsonObject
        return UpdateAvailable(data.string("version_name").removePrefix("v"), UpdateSource.MIRROR_CHYAN, data["release_note"]?.jsonPrimitive?.content.orEmpty(),
            data["url"]?.jsonPrimitive?.contentOrNull, data["sha256"]?.jsonPrimitive?.contentOrNull)
    }

    private fun get(request: Request.Builder, refusal: (Int, String) -> String): JsonElement =
        AppHttpClient.client.newCall(request.build()).execute().use {
            val body = it.body!!.string()
            if (!it.isSuccessful) throw Refused(refusal(it.code, body))
            Json.parseToJsonElement(body)
        }

    private fun JsonObject.string(name: String) = getValue(name).jsonPrimitive.content

    /** Whether a is a later version than b, part by part ("v3.10.34" < "3.11.0"). */
    @JvmStatic
    fun isNewer(a: String, b: String): Boolean {
        val left = a.removePrefix("v").split('.', '-').map { it.toIntOrNull() ?: 0 }
        val right = b.removePrefix("v").split('.', '-').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(left.size, right.size)) {
            val compared = left.getOrElse(i) { 0 }.compareTo(right.getOrElse(i) { 0 })
            if (compared != 0) return compared > 0
        }
        return false
    }

    private class Refused(message: String) : IOException(message)
}
