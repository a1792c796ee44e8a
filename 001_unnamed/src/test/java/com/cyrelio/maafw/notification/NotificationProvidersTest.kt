/*
 * Checks each notification provider against the loopback HTTPS server. For every case it queues
 * the answers that accept a message, sends "Title"/"Body", and checks each recorded request's
 * method, host plus path, and a piece of its body. It then queues the single refusing answer and
 * compares the IOException message that send throws. The server answers in queue order, so the
 * queued answers must match the provider's requests one for one.
 */
package com.cyrelio.maafw.notification

import com.cyrelio.maafw.notification.provider.BarkProvider
import com.cyrelio.maafw.notification.provider.DingTalkProvider
import com.cyrelio.maafw.notification.provider.DiscordProvider
import com.cyrelio.maafw.notification.provider.DiscordWebhookProvider
import com.cyrelio.maafw.notification.provider.GotifyProvider
import com.cyrelio.maafw.notification.provider.KookProvider
import com.cyrelio.maafw.notification.provider.NotificationProvider
import com.cyrelio.maafw.notification.provider.QmsgProvider
import com.cyrelio.maafw.notification.provider.ServerChanProvider
import com.cyrelio.maafw.notification.provider.TelegramProvider
import java.io.IOException
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NotificationProvidersTest {
    private val services = LoopbackServices()

    @After
    fun close() = services.close()

    /** A service: its settings, the requests a message makes (host and path, a piece of each body) with the answers that accept it, and an answer that refuses it with the error the app reports. */
    private class Case(
        val provider: NotificationProvider,
        val settings: Map<String, String>,
        val requests: List<Triple<String, String, String>>,
        val error: Pair<MockResponse, String>,
    )

    /**
     * The status defaults to 200, so a refusal can also come with a success status, as in the
     * DingTalk, KOOK and Qmsg cases below.
     */
    private fun answer(body: String, code: Int = 200) = MockResponse().setResponseCode(code).setBody(body)

    /**
     * Some errors come from the body alone. DingTalk's errcode 310000 with status 200 gives
     * "DingTalk: errcode 310000", and Qmsg's success false gives "Qmsg: HTTP 200, not sent". In
     * the Discord case, the first answer's id "42" becomes the second request's path,
     * channels/42/messages.
     */
    private val cases = listOf(
        Case(BarkProvider(), mapOf("bark.server" to "https://push.test/", "bark.key" to "K"),
            listOf(Triple("push.test/push", "\"device_key\":\"K\",\"group\":\"MaaFwApp\"", """{"code":200,"message":"success"}""")),
            answer("""{"code":400,"message":"failed to get device token"}""", 400) to "Bark: code 400"),
        Case(DingTalkProvider(), mapOf("dingtalk.token" to "T"),
            listOf(Triple("oapi.dingtalk.com/robot/send?access_token=T", "{\"msgtype\":\"text\",\"text\":{\"content\":\"Title\\nBody\"}}", """{"errcode":0,"errmsg":"ok"}""")),
            answer("""{"errcode":310000,"errmsg":"keywords not in content"}""") to "DingTalk: errcode 310000"),
        Case(DiscordProvider(), mapOf("discord.token" to "T", "discord.user" to "U"),
            listOf(Triple("discord.com/api/v10/users/@me/channels", "{\"recipient_id\":\"U\"}", """{"id":"42","type":1}"""),
                Triple("discord.com/api/v10/channels/42/messages", "{\"content\":\"Title\\nBody\"}", """{"id":"9"}""")),
            answer("""{"message":"401: Unauthorized","code":0}""", 401) to "Discord: 401: Unauthorized"),
        Case(DiscordWebhookProvider(), mapOf("discord_webhook.url" to "https://discord.com/api/webhooks/1/x"),
            listOf(Triple("discord.com/api/webhooks/1/x", "{\"content\":\"Title\\nBody\"}", "")),
            answer("""{"message":"Unknown Webhook","code":10015}""", 404) to "Discord Webhook: Unknown Webhook"),
        Case(GotifyProvider(), mapOf("gotify.server" to "https://push.test", "gotify.token" to "T"),
            listOf(Triple("push.test/message", "{\"title\":\"Title\",\"message\":\"Body\"}", """{"id":7,"appid":1}""")),
            answer("""{"error":"Unauthorized","errorCode":401}""", 401) to "Gotify: HTTP 401"),
        Case(KookProvider(), mapOf("kook.token" to "T", "kook.target" to "U"),
            listOf(Triple("www.kookapp.cn/api/v3/direct-message/create", "{\"type\":9,\"target_id\":\"U\",", """{"code":0,"message":"ok","data":{}}""")),
            answer("""{"code":401,"message":"token invalid"}""") to "KOOK: token invalid"),
        Case(QmsgProvider(), mapOf("qmsg.key" to "K", "qmsg.qq" to "1", "qmsg.bot" to "2"),
            listOf(Triple("qmsg.zendee.cn/jsend/K", "{\"msg\":\"Title\\nBody\",\"qq\":\"1\",\"bot\":\"2\"}", """{"success":true,"reason":"ok"}""")),
            answer("""{"success":false,"reason":"bad key"}""") to "Qmsg: HTTP 200, not sent"),
        Case(ServerChanProvider(), mapOf("serverchan.key" to "K"),
            listOf(Triple("sctapi.ftqq.com/K.send", "title=Title&desp=Body", """{"code":0,"message":""}""")),
            answer("""{"code":40001,"message":"bad pushkey"}""") to "ServerChan: code 40001"),
        Case(TelegramProvider(), mapOf("telegram.token" to "T", "telegram.chat" to "C"),
            listOf(Triple("api.telegram.org/botT/sendMessage", "{\"chat_id\":\"C\",\"text\":\"Title\\nBody\"}", """{"ok":true,"result":{}}""")),
            answer("""{"ok":false,"error_code":400,"description":"Bad Request: chat not found"}""", 400) to "Telegram: HTTP 400, not sent"),
    )

    @Test
    fun eachServiceGetsItsRequestAndItsErrorIsReported() {
        for (case in cases) {
            // An empty expected answer is served with status 204 and the rest with 200, so only
            // the DiscordWebhook case gets a 204. The answers are queued before send because send
            // makes its requests before it returns.
            case.requests.forEach { services.server.enqueue(answer(it.third, if (it.third.isEmpty()) 204 else 200)) }
            // Any setting missing from the case's map reads as an empty string.
            case.provider.send({ case.settings[it] ?: "" }, "Title", "Body")
            for ((target, body, _) in case.requests) {
                // Requests are taken in the order they were made, matching the order of the case's
                // list.
                val request = services.server.takeRequest()
                assertEquals(case.provider.name, "POST", request.method)
                // The port is cut off the Host header, so "push.test" plus "/push" gives
                // "push.test/push".
                assertEquals(case.provider.name, target, request.getHeader("Host")!!.substringBefore(':') + request.path)
                val sent = request.body.readUtf8()
                // Only a piece is matched. KOOK's piece ends with a comma because more fields
                // follow it in the body.
                assertTrue("${case.provider.name}: $sent", sent.contains(body))
            }
            // Only one refusing answer is queued, so a provider with two requests, such as
            // Discord, must stop at its first one.
            services.server.enqueue(case.error.first)
            // error stays null when send returns normally, so the assertion fails and shows null.
            val error = try {
                case.provider.send({ case.settings[it] ?: "" }, "Title", "Body")
                null
            } catch (refused: IOException) {
                refused.message
            }
            assertEquals(case.error.second, error)
            // Takes the refused request off the server's record, so the next case's first
            // takeRequest gets its own request.
            services.server.takeRequest()
        }
    }
}
