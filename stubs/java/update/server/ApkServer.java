/*
 * Stand-in for the update SDK's download host, on this machine (localhost): serves the one file it
 * is given (the offered update's APK) at /<its name>. start() sets the "update.apk" setting (read by
 * app/install2/InstallReceiver) to that address; run on its own (main) it prints the address.
 */
package update.server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class ApkServer {
    private final HttpServer server;
    private final File apk;

    private ApkServer(HttpServer server, File apk) {
        this.server = server;
        this.apk = apk;
    }

    /** Listens on the loopback address (a free port) and sets "update.apk" to the file's address. */
    public static ApkServer start(File apk) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/" + apk.getName(), ex -> {
            byte[] body = Files.readAllBytes(apk.toPath());
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
        ApkServer s = new ApkServer(http, apk);
        System.setProperty("update.apk", s.url());
        return s;
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/" + apk.getName();
    }

    public void stop() {
        System.clearProperty("update.apk");
        server.stop(0);
    }

    /** java update.server.ApkServer FILE: serves FILE until stopped and prints its address. */
    public static void main(String[] args) throws IOException {
        System.out.println(start(new File(args[0])).url());
    }
}
