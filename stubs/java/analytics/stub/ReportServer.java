/*
 * Stand-in for the analytics report server: a small HTTP server on this machine (127.0.0.1) that
 * answers every POST with 200 and keeps each request's path and body (the app's framed transport:
 * magic 1, 4-byte size, 4-byte CRC32, then the payload; body() gives the payload as text).
 */
package analytics.stub;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReportServer {
    public final List<String[]> requests = Collections.synchronizedList(new ArrayList<String[]>());
    private final HttpServer server;

    public ReportServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = readAll(exchange.getRequestBody());
            String payload = body.length > 9 ? new String(body, 9, body.length - 9, StandardCharsets.UTF_8) : "";
            requests.add(new String[]{exchange.getRequestURI().getPath(), payload});
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
