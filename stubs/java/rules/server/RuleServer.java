/*
 * Stand-in for the cleaner's rule server, on this machine (loopback): answers from the rule file it
 * is given (JSON, re-read on every request):
 *   {"t": time tag,
 *    "n": [{"p": package, "v": version, "m": [{"a","s","b","c","d","e","f","g","j","k"}]}],
 *    "dirs": [{pathquery row: "pathid","dir" (hashed folder),"rescode","cleantype",...}]}.
 * - The cloud cache-rule query (PathQueryClient through ApiClient.postData: a raw-deflated body,
 *   DES-encrypted under a key sent RSA-encrypted in the "token" header) is answered raw-deflated
 *   with {error_code:0, t, n}. The server holds no private key, so it cannot open the query: it
 *   answers every package of the file, and the app keeps the packages it asked about.
 * - The directory lookup of app/remote/DirMetaLoader (a plain JSON POST {"dirs": [hashed folders]})
 *   is answered {error_code:0, rules: [the file's rows whose "dir" was asked]}.
 * start() sets the "rule.server" setting (read by app/network/UrlUtils.getPrimaryUrl) to its URL.
 */
package rules.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.Deflater;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RuleServer {
    private final HttpServer server;
    private final File ruleFile;
    /** Path queries and directory lookups answered so far. */
    public final AtomicInteger pathQueries = new AtomicInteger(), dirLookups = new AtomicInteger();

    private RuleServer(HttpServer server, File ruleFile) {
        this.server = server;
        this.ruleFile = ruleFile;
    }

    /** Listens on the loopback address (a free port) and sets "rule.server" to it. */
    public static RuleServer start(File ruleFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        RuleServer s = new RuleServer(http, ruleFile);
        http.createContext("/", s::handle);
        http.start();
        System.setProperty("rule.server", s.url());
        return s;
    }

    public String url() {
        InetSocketAddress a = server.getAddress();
        return "http://" + a.getAddress().getHostAddress() + ":" + a.getPort() + "/rules";
    }

    public void stop() {
        System.clearProperty("rule.server");
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] request = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body;
        try {
            JSONObject rules = new JSONObject(new String(Files.readAllBytes(ruleFile.toPath()), StandardCharsets.UTF_8));
            if (type != null && type.startsWith("application/json")) {
                body = dirs(rules, new JSONObject(new String(request, StandardCharsets.UTF_8)))
                        .toString().getBytes(StandardCharsets.UTF_8);
            } else {
                pathQueries.incrementAndGet();
                JSONArray packages = rules.optJSONArray("n");
                body = deflate(new JSONObject().put("error_code", 0).put("t", rules.optString("t"))
                        .put("n", packages != null ? packages : new JSONArray()).toString());
            }
        } catch (JSONException e) {
            body = deflate("{\"error_code\":-1}");
        }
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The rows of the file whose "dir" is among the asked ones. */
    private JSONObject dirs(JSONObject rules, JSONObject query) throws JSONException {
        dirLookups.incrementAndGet();
        Set<String> asked = new HashSet<>();
        JSONArray dirs = query.getJSONArray("dirs");
        for (int i = 0; i < dirs.length(); i++) asked.add(dirs.getString(i));
        JSONArray rows = rules.optJSONArray("dirs"), found = new JSONArray();
        for (int i = 0; rows != null && i < rows.length(); i++) {
            if (asked.contains(rows.getJSONObject(i).optString("dir"))) found.put(rows.getJSONObject(i));
        }
        return new JSONObject().put("error_code", 0).put("rules", found);
    }

    private static byte[] deflate(String text) {
        Deflater deflater = new Deflater(9, true);
        deflater.setInput(text.getBytes(StandardCharsets.UTF_8));
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) out.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
