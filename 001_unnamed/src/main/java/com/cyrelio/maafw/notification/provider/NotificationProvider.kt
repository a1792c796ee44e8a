package com.cyrelio.maafw.notification.provider

import com.cyrelio.maafw.notification.provider.`BarkProvider$BarkRequest` as BarkRequest
import com.cyrelio.maafw.notification.provider.`BarkProvider$BarkResponse` as BarkResponse
import com.cyrelio.maafw.notification.provider.`DingTalkProvider$DingTalkRequest` as DingTalkRequest
import com.cyrelio.maafw.notification.provider.`DingTalkProvider$DingTalkResponse` as DingTalkResponse
import com.cyrelio.maafw.notification.provider.`DingTalkProvider$DingTalkText` as DingTalkText
import com.cyrelio.maafw.notification.provider.`DiscordProvider$DiscordCreateChannelRequest` as DiscordCreateChannelRequest
import com.cyrelio.maafw.notification.provider.`DiscordProvider$DiscordCreateChannelResponse` as DiscordCreateChannelResponse
import com.cyrelio.maafw.notification.provider.`DiscordWebhookProvider$DiscordWebhookErrorResponse` as DiscordWebhookErrorResponse
import com.cyrelio.maafw.notification.provider.`DiscordWebhookProvider$DiscordWebhookRequest` as DiscordWebhookRequest
import com.cyrelio.maafw.notification.provider.`GotifyProvider$GotifyRequest` as GotifyRequest
import com.cyrelio.maafw.notification.provider.`GotifyProvider$GotifyResponse` as GotifyResponse
import com.cyrelio.maafw.notification.provider.`KookProvider$KookRequest` as KookRequest
import com.cyrelio.maafw.notification.provider.`KookProvider$KookResponse` as KookResponse
import com.cyrelio.maafw.notification.provider.`QmsgProvider$QmsgRequest` as QmsgRequest
import com.cyrelio.maafw.notification.provider.`QmsgProvider$QmsgResponse` as QmsgResponse
import com.cyrelio.maafw.notification.provider.`ServerChanProvider$ServerChanResponse` as ServerChanResponse
import com.cyrelio.maafw.notification.provider.`TelegramProvider$TelegramRequest` as TelegramRequest
import com.cyrelio.maafw.notification.provider.`TelegramProvider$TelegramResponse` as TelegramResponse
import java.io.IOException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** The app's HTTP client for the services it calls; a host may give it a DNS of its own. */
object AppHttpClient {
    @JvmStatic
    @Volatile
    var client = OkHttpClient()
}

/**
 * A push service: its settings are its fields (read as "<id>.<field>"); send posts the message and
 * throws with the service's error when the service refuses it.
 */
abstract class NotificationProvider(val id: String, val name: String, vararg val fields: String) {
    abstract fun send(settings: (String) -> String, title: String, body: String)

    protected fun setting(settings: (String) -> String, field: String) = settings("$id.$field").trim()

    /** The status code and body text of a POST. */
    protected fun post(url: String, body: RequestBody, vararg headers: Pair<String, String>): Pair<Int, String> {
        val request = Request.Builder().url(url).post(body)
        headers.forEach { (name, value) -> request.header(name, value) }
        AppHttpClient.client.newCall(request.build()).execute().use { return it.code to it.body!!.string() }
    }

    @Suppress("UNCHECKED_CAST")
    protected fun json(serializer: KSerializer<*>, value: Any): RequestBody =
        JSON.encodeToString(serializer as KSerializer<Any>, value).toRequestBody("application/json; charset=utf-8".toMediaType())

    /** The answer read as its Response class; null when it is none. */
    @Suppress("UNCHECKED_CAST")
    internal fun <T> read(serializer: KSerializer<*>, text: String): T? =
        runCatching { JSON.decodeFromString(serializer as KSerializer<T>, text) }.getOrNull()

    protected fun fail(error: Any?): Nothing = throw IOException("$name: $error")

    private companion object {
        val JSON = Json { ignoreUnknownKeys = true; explicitNulls = false; encodeDefaults = true }
    }
}

/** Bark: the server's /push with the device key; code 200 is sent. */
class BarkProvider : NotificationProvider("bark", "Bark", "server", "key") {
    override fun send(settings: (String) -> String, title: String, body: String) {
        val request = BarkRequest(title, body, setting(settings, "key"))
        val (status, text) = post(setting(settings, "server").trimEnd('/') + "/push", json(BarkRequest.`$serializer`.INSTANCE, request))
        val answer = read<BarkResponse>(BarkResponse.`$serializer`.INSTANCE, text)
        if (answer?.code != 200) fail("code ${answer?.code ?: status}")
    }
}

/** DingTalk: a robot's webhook by its access token; errcode 0 is sent. */
class DingTalkProvider : NotificationProvider("dingtalk", "DingTalk", "token") {
    override fun send(settings: (String) -> String, title: String, body: String) {
        val request = DingTalkRequest(DingTalkText("$title\n$body"))
        val (status, text) = post(URL + setting(settings, "token"), json(DingTalkRequest.`$serializer`.INSTANCE, request))
        val answer = read<DingTalkResponse>(DingTalkResponse.`$serializer`.INSTANCE, text)
        if (answer?.errcode != 0) fail("errcode ${answer?.errcode ?: status}")
    }

    companion object {
        const val URL = "https://oapi.dingtalk.com/robot/send?access_token="
    }
}

/** Discord through a bot: the direct-message channel to the user is opened, then the message sent there. */
class DiscordProvider : NotificationProvider("discord", "Discord", "token", "user") {
    override fun send(settings: (String) -> String, title: String, body: String) {
        val auth = "Authorization" to "Bot " + setting(settings, "token")
        val (status, text) = post("$API/users/@me/channels", json(DiscordCreateChannelRequest.`$serializer`.INSTANCE, DiscordCreateChannelRequest(setting(settings, "user"))), auth)
        val channel = read<DiscordCreateChannelResponse>(DiscordCreateChannelResponse.`$serializer`.INSTANCE, text)?.id
        if (status !in 200..299 || channel == null) fail(discordError(status, text))
        val (sent, answer) = post("$API/channels/$channel/messages", json(DiscordWebhookRequest.`$serializer`.INSTANCE, DiscordWebhookRequest("$title\n$body")), auth)
        if (sent !in 200..299) fail(discordError(sent, answer))
    }

    companion object {
        const val API = "https://discord.com/api/v10"
    }
}

/** A Discord error answer's message, else its status. */
private fun NotificationProvider.discordError(status: Int, text: String): String {
    return read<DiscordWebhookErrorResponse>(DiscordWebhookErrorResponse.`$serializer`.INSTANCE, text)?.message ?: "HTTP $status"
}

/** A Discord webhook, its address as given; any 2xx is sent. */
class DiscordWebhookProvider : NotificationProvider("discord_webhook", "Discord Webhook", "url") {
    override fun send(settings: (String) -> String, title: String, body: String) {
        val (status, text) = post(setting(settings, "url"), json(DiscordWebhookRequest.`$serializer`.INSTANCE, DiscordWebhookRequest("$title\n$body")))
        if (status !in 200..299) fail(discordError(status, text))
    }
}

/** Gotify: the server's /message with the application token; an answer with the message's id is sent. */
class GotifyProvider : NotificationProvider("gotify", "Gotify", "server", "token") {
    override fun send(settings: (String) -> String, title: String, body: String) {
        val url = setting(settings, "server").trimEnd('/') + "/message"
        val (status, text) = post(url, json(GotifyRequest.`$serializer`.INSTANCE, GotifyRequest(title, body)), "X-Gotify-Key" to setting(settings, "token"))
        if (status !in 200..299 || read<GotifyResponse>(GotifyResponse.`$serializer`.INSTANCE, text)?.id == null) fail("HTTP $status")
    }
}

/** KOOK: a direct message from the bot to the user; code 0 is sent. */
class KookProvider : NotificationProvider("kook", "KOOK", "token", "target") {
    override fun send(settings: (String) -> String, title: String, body: String) {
        val request = KookRequest(setting(settings, "target"), "**$title**\n$body")
        val (status, text) = post(URL, json(KookRequest.`$serializer`.INSTANCE, request), "Authorization" to "Bot " + setting(settings, "token"))
        val answer = read<KookResponse>(KookResponse.`$serializer`.INSTANCE, text)
        if (answer?.code != 0) fail(answer?.message?.ifEmpty { null } ?: "code ${answer?.code ?: status}")
    }

    companion object {
        const val URL = "https://www.kookapp.cn/api/v3/direct-message/create"
    }
}

/** Qmsg: the key's JSON send, to the QQ numbers by the bot; success true is sent. */
class QmsgProvider : NotificationProvider("qmsg", "Qmsg", "key", "qq", "bot") {
    override fun send(settings: (String) -> String, title: String, body: String) {
        val request = QmsgRequest("$title\n$body", setting(settings, "qq"), setting(settings, "bot"))
        val (status, text) = post(URL + setting(settings, "key"), json(QmsgRequest.`$serializer`.INSTANCE, request))
        if (read<QmsgResponse>(QmsgResponse.`$serializer`.INSTANCE, text)?.success != true) fail("HTTP $status, not sent")
    }

    companion object {
        const val URL = "https://qmsg.zendee.cn/jsend/"
    }
}

/** ServerChan: the send key's .send with title and text as a form; code 0 is sent. */
class ServerChanProvider : NotificationProvider("serverchan", "ServerChan", "key") {
    override fun send(settings: (String) -> String, title: String, body: String) {
        val form = FormBody.Builder().add("title", title).add("desp", body).build()
        val (status, text) = post(URL + setting(settings, "key") + ".send", form)
        val answer = read<ServerChanResponse>(ServerChanResponse.`$serializer`.INSTANCE, text)
        if (answer?.code != 0) fail("code ${answer?.code ?: status}")
    }

    companion object {
        const val URL = "https://sctapi.ftqq.com/"
    }
}

/** Telegram: the bot's sendMessage to the chat (and its topic, if given); ok true is sent. */
class TelegramProvider : NotificationProvider("telegram", "Telegram", "token", "chat", "thread") {
    override fun send(settings: (String) -> String, title: String, body: String) {
        val request = TelegramRequest(setting(settings, "chat"), "$title\n$body", setting(settings, "thread").ifEmpty { null })
        val (status, text) = post(API + setting(settings, "token") + "/sendMessage", json(TelegramRequest.`$serializer`.INSTANCE, request))
        if (read<TelegramResponse>(TelegramResponse.`$serializer`.INSTANCE, text)?.ok != true) fail("HTTP $status, not sent")
    }

    companion object {
        const val API = "https://api.telegram.org/bot"
    }
}

/** The push services in the order the settings list them. */
fun notificationProviders() = listOf(
    BarkProvider(), DingTalkProvider(), DiscordProvider(), DiscordWebhookProvider(), GotifyProvider(),
    KookProvider(), QmsgProvider(), ServerChanProvider(), TelegramProvider(),
)
