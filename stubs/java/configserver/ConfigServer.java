/*
 * Stand-in for the app's config server: a small HTTP server on this machine (127.0.0.1) that
 * answers every POST with the config it is given, in the app's framed binary transport
 * (a 2-byte header, magic 1, 4-byte size, 4-byte CRC32, then a FlatBuffers ConfigTable:
 * name, error code, interval, flags, no files, one module of key/value items, server time, and the
 * experiments it is given, when there are any).
 * The request body is kept for inspection.
 */
package configserver;

import com.google.flatbuffers.FlatBufferBuilder;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

public final class ConfigServer {
    public final Map<String, String> config = new LinkedHashMap<>();
    public final List<byte[]> requests = new ArrayList<>();
    /** Experiments answered: fid, lid, vid, expiry (ms), keys; all running (flag 1). */
    public final List<Object[]> experiments = new ArrayList<>();
    public final String module;
    private final HttpServer server;

    /** module: the module name the values are sent under. */
    public ConfigServer(String module, Map<String, String> config) throws IOException {
        this.module = module;
        this.config.putAll(config);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(readAll(exchange.getRequestBody()));
            byte[] answer = answer();
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    public ConfigServer experiment(String fid, String lid, String vid, long expiresAt, String... keys) {
        experiments.add(new Object[]{fid, lid, vid, expiresAt, keys});
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/config";
    }

    public void stop() {
        server.stop(0);
    }

    byte[] answer() {
        FlatBufferBuilder b = new FlatBufferBuilder();
        int[] items = new int[config.size()];
        int i = 0;
        for (Map.Entry<String, String> e : config.entrySet()) {
            int k = b.createString(e.getKey());
            int v = b.createString(e.getValue());
            b.startTable(3);
            b.addOffset(0, k, 0);
            b.addOffset(2, v, 0);
            items[i++] = b.endTable();
        }
        int itemVec = b.createVectorOfTables(items);
        int moduleName = b.createString(module);
        b.startTable(2);
        b.addOffset(0, moduleName, 0);
        b.addOffset(1, itemVec, 0);
        int section = b.endTable();
        int sections = b.createVectorOfTables(new int[]{section});
        int records = b.createVectorOfTables(new int[0]);
        int exps = 0;
        if (!experiments.isEmpty()) {
            int[] entries = new int[experiments.size()];
            for (int j = 0; j < entries.length; j++) {
                Object[] e = experiments.get(j);
                String[] keys = (String[]) e[4];
                int[] keyOffsets = new int[keys.length];
                for (int k = 0; k < keys.length; k++) keyOffsets[k] = b.createString(keys[k]);
                int keyVec = b.createVectorOfTables(keyOffsets);
                int fid = b.createString((String) e[0]), lid = b.createString((String) e[1]), vid = b.createString((String) e[2]);
                b.startTable(6);
                b.addOffset(0, fid, 0);
                b.addOffset(1, lid, 0);
                b.addOffset(2, vid, 0);
                b.addOffset(3, keyVec, 0);
                b.addLong(4, (Long) e[3], 0);
                b.addByte(5, (byte) 1, 0);
                entries[j] = b.endTable();
            }
            int entryVec = b.createVectorOfTables(entries);
            b.startTable(1);
            b.addOffset(0, entryVec, 0);
            exps = b.endTable();
        }
        int name = b.createString("config");
        b.startTable(8);
        b.addOffset(0, name, 0);
        b.addShort(1, (short) 0, 1);
        b.addShort(2, (short) 15, 0);
        b.addInt(3, 0, 1);
        b.addOffset(4, records, 0);
        b.addOffset(5, sections, 0);
        b.addLong(6, System.currentTimeMillis(), 0);
        if (exps != 0) b.addOffset(7, exps, 0);
        b.finish(b.endTable());
        byte[] payload = b.sizedByteArray();
        CRC32 crc = new CRC32();
        crc.update(payload);
        ByteBuffer out = ByteBuffer.allocate(2 + 9 + payload.length);
        out.putShort((short) 0).put((byte) 1).putInt(payload.length).putInt((int) crc.getValue()).put(payload);
        return out.array();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
