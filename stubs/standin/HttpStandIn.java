/*
 * Stand-in for the servers the game reaches over HTTP, in process on 127.0.0.1, port standin.http.port:
 * the 360 user-info service (GET /user?access_token=T answers the user that the 360 sign-in stand-in
 * issued T to, and an error for any other token) and the APM upload server (POST /apm keeps each body).
 */
package standin;

import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HttpStandIn {
    /** Every body posted to /apm, in order. */
    public static final List<String> apmReceived = new CopyOnWriteArrayList<String>();
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("standin.http.port")), 0);
        server.createContext("/user", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String user = Matrix.userFor(query == null ? "" : query.replaceFirst("^access_token=", ""));
            answer(exchange, user != null ? 200 : 401, user != null ? user : "{\"error_code\":4010201,\"error\":\"invalid access token\"}");
        });
        server.createContext("/apm", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            apmReceived.add(body);
            System.out.println("APM server <- " + body);
            answer(exchange, 200, "{}");
        });
        server.start();
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
