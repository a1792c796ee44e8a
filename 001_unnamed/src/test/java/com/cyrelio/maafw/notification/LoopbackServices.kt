package com.cyrelio.maafw.notification

import com.cyrelio.maafw.notification.provider.AppHttpClient
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketAddress
import javax.net.SocketFactory
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

/**
 * A loopback HTTPS server in place of the push services: the app's HTTP client is given a DNS that
 * maps every host to the loopback address, a socket factory that connects to the server's port,
 * and trust in the server's certificate, made for the services' fixed hosts (the update sources'
 * too) and push.test (for the services whose address is a setting).
 */
class LoopbackServices : Closeable {
    val server = MockWebServer()

    init {
        val root = HeldCertificate.Builder().certificateAuthority(0).build()
        val certificate = HeldCertificate.Builder().signedBy(root)
            .apply { HOSTS.forEach { addSubjectAlternativeName(it) } }.build()
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        server.protocols = listOf(Protocol.HTTP_1_1)
        server.start(InetAddress.getLoopbackAddress(), 0)
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(root.certificate).build()
        AppHttpClient.client = OkHttpClient.Builder()
            .dns(object : Dns { override fun lookup(hostname: String) = listOf(InetAddress.getLoopbackAddress()) })
            .socketFactory(ToPort(server.port))
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .build()
    }

    override fun close() {
        AppHttpClient.client = OkHttpClient()
        server.shutdown()
    }

    private class ToPort(private val serverPort: Int) : SocketFactory() {
        override fun createSocket(): Socket = object : Socket() {
            override fun connect(endpoint: SocketAddress, timeout: Int) =
                super.connect(InetSocketAddress((endpoint as InetSocketAddress).address, serverPort), timeout)
        }

        override fun createSocket(host: String, port: Int): Socket = throw UnsupportedOperationException()
        override fun createSocket(host: String, port: Int, local: InetAddress, localPort: Int): Socket = throw UnsupportedOperationException()
        override fun createSocket(host: InetAddress, port: Int): Socket = throw UnsupportedOperationException()
        override fun createSocket(host: InetAddress, port: Int, local: InetAddress, localPort: Int): Socket = throw UnsupportedOperationException()
    }

    companion object {
        /**
         * For the start: prints each request and answers as its service accepts it, or with the
         * service's error when the request holds the word "wrong". GitHub's API serves the newest
         * release, alone or as the release list (newest first) for the list's path.
         */
        @JvmStatic
        @JvmOverloads
        fun answering(newest: () -> String = { release(PACKAGE) }) = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val host = request.getHeader("Host")!!.substringBefore(':')
                val body = request.body.readUtf8()
                println("== $host received ${request.method} ${request.path} $body")
                val (accepted, refused) = if (host == "api.github.com") newest().let { if ("/releases?" in request.path!!) "[$it]" else it } to "{\"message\":\"Not Found\"}"
                else ANSWERS.getValue(host)
                val wrong = "wrong" in request.path!! + body
                return MockResponse().setResponseCode(if (wrong) 400 else 200).setBody(if (wrong) refused else accepted)
            }
        }

        private val ANSWERS = mapOf(
            "push.test" to ("{\"id\":1}" to "{\"error\":\"Unauthorized\"}"),
            "api.day.app" to ("{\"code\":200}" to "{\"code\":400}"),
            "oapi.dingtalk.com" to ("{\"errcode\":0}" to "{\"errcode\":300001}"),
            "discord.com" to ("{\"id\":\"1\"}" to "{\"message\":\"401: Unauthorized\"}"),
            "www.kookapp.cn" to ("{\"code\":0}" to "{\"code\":401,\"message\":\"token invalid\"}"),
            "qmsg.zendee.cn" to ("{\"success\":true}" to "{\"success\":false}"),
            "sctapi.ftqq.com" to ("{\"code\":0}" to "{\"code\":40001}"),
            "api.telegram.org" to ("{\"ok\":true}" to "{\"ok\":false,\"description\":\"Unauthorized\"}"),
            // the release's package, and the mirror, which refuses every CDK
            "github.com" to (PACKAGE to "Not Found"),
            "mirrorchyan.com" to (MIRROR_REFUSAL to MIRROR_REFUSAL),
        )

        /** An update package as the release serves it. */
        const val PACKAGE = "PK update 3.11.0"
        const val MIRROR_REFUSAL = "{\"code\":7002,\"msg\":\"KEY_INVALID\",\"data\":null}"

        /** The release of the version (3.11.0 unless given) with its package's address and digest. */
        @JvmStatic
        @JvmOverloads
        fun release(served: String, version: String = "3.11.0", digest: String = "sha256:" + java.security.MessageDigest.getInstance("SHA-256").digest(served.toByteArray()).joinToString("") { "%02x".format(it) }) =
            """{"tag_name":"v$version","body":"Faster runs","assets":[{"name":"app-$version.apk","browser_download_url":"https://github.com/releases/app-$version.apk","digest":"$digest"}]}"""

        val HOSTS = listOf(
            "push.test", "api.day.app", "oapi.dingtalk.com", "discord.com", "www.kookapp.cn", "qmsg.zendee.cn",
            "sctapi.ftqq.com", "api.telegram.org", "api.github.com", "github.com", "mirrorchyan.com",
        )
    }
}
