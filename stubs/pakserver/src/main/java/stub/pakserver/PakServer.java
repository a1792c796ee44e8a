/*
 * Stand-in for 003_pakimporter's remote server, which cannot be had: a small HTTP server on the
 * loopback address for runs and tests. It serves the version file from the text it is given, a
 * switch file that never says "ok", a card key that is new random text on every request (so every
 * key a user enters is refused), and refuses every debug-unlock password.
 */
package stub.pakserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public final class PakServer {
    public static final String SWITCH_TEXT = "服务器暂停服务（本机替身服务器）";
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();

    /** Starts on an ephemeral port of 127.0.0.1; versionText is served as ver.txt (null: not found). */
    public PakServer(final String versionText) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ver.txt", ex -> reply(ex, versionText));
        server.createContext("/switch.txt", ex -> reply(ex, SWITCH_TEXT));
        server.createContext("/card.txt", ex -> reply(ex, Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong())));
        server.createContext("/unlock", ex -> { ex.getRequestBody().readAllBytes(); reply(ex, "no"); });
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void reply(HttpExchange ex, String text) throws IOException {
        byte[] body = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(text == null ? 404 : 200, text == null ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
}
