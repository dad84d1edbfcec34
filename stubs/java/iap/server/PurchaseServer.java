package iap.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the purchase (IAP) server, on this machine: answers the app's purchase calls from
 * the goods and orders it is given. It holds no keys, so it signs nothing: every payment and
 * rights answer is unpaid (no verified prepay id, rights "has" = 2, refunds refused).
 * The trial cycle's pay date is the end of the given order that ends last (its charge falls
 * then); with no orders there is none (all 0). The refund page is served at the root path "/".
 * start() points the app at it through the "iap.server" setting.
 */
public final class PurchaseServer {
    private final HttpServer server;
    private JSONArray goodsGroups = new JSONArray();
    private final JSONArray orders = new JSONArray();
    private final List<String> paths = Collections.synchronizedList(new ArrayList<>());

    private PurchaseServer(HttpServer server) {
        this.server = server;
    }

    /** Listens on the loopback address (a free port) and sets "iap.server" (and "refund.url", its refund page at "/") to it. */
    public static PurchaseServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        PurchaseServer s = new PurchaseServer(http);
        http.createContext("/", s::handle);
        http.start();
        System.setProperty("iap.server", s.baseUrl());
        System.setProperty("refund.url", s.baseUrl());
        return s;
    }

    public String baseUrl() {
        InetSocketAddress a = server.getAddress();
        return "http://" + a.getAddress().getHostAddress() + ":" + a.getPort() + "/";
    }

    public void stop() {
        System.clearProperty("iap.server");
        System.clearProperty("refund.url");
        server.stop(0);
    }

    /** The goods groups (equityId, equityName, goods[]) the goods call answers with. */
    public synchronized void setGoods(JSONArray groups) {
        goodsGroups = groups;
    }

    public synchronized void addOrder(JSONObject order) {
        orders.put(order);
    }

    /** The paths called so far, in order. */
    public List<String> paths() {
        return new ArrayList<>(paths);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        paths.add(path);
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            if (path.equals("/")) {
                type = "text/html; charset=utf-8";
                body = "<html><body><h3>Refund</h3></body></html>".getBytes(StandardCharsets.UTF_8);
            } else {
                body = new JSONObject().put("code", 1).put("logId", "local").put("data", answer(path))
                        .toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (JSONException e) {
            body = "{\"code\":-1,\"message\":\"bad\"}".getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized Object answer(String path) throws JSONException {
        long now = System.currentTimeMillis();
        if (path.endsWith("/goods")) return goodsGroups;
        if (path.endsWith("/buy")) return new JSONObject().put("timestamp", now).put("prepayid", "").put("signature", "");
        if (path.endsWith("/paydate")) {
            JSONObject last = null;
            for (int i = 0; i < orders.length(); i++) {
                JSONObject o = orders.getJSONObject(i);
                if (last == null || o.optLong("endTime") > last.optLong("endTime")) last = o;
            }
            long end = last == null ? 0 : last.optLong("endTime");
            return new JSONObject().put("deductTime", end).put("startDeductTime", last == null ? 0 : last.optLong("startTime"))
                    .put("endDeductTime", end).put("signStatus", last == null ? 0 : 1).put("timestamp", now).put("signature", "");
        }
        if (path.contains("/has/")) return new JSONObject().put("has", 2).put("endTime", 0).put("timestamp", now).put("signature", "");
        if (path.endsWith("/orderList")) return new JSONObject().put("isEnd", true).put("items", orders).put("timestamp", now).put("signature", "");
        if (path.contains("/refund/")) return new JSONObject().put("orderId", "").put("refundResult", false).put("timestamp", now).put("signature", "");
        return new JSONObject();
    }
}
