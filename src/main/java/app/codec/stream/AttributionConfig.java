package app.codec.stream;

import android.util.ArrayMap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** The rights API's transport: a plain HTTP(S) POST of the request body with the given headers. */
public final class AttributionConfig {
    private static final AttributionConfig INSTANCE = new AttributionConfig();
    private static final int TIMEOUT_MS = 15000;

    public static AttributionConfig getInstance() {
        return INSTANCE;
    }

    /** The HTTP status and raw body of one call. */
    public static final class ConfigResponse {
        public final int statusCode;
        public final byte[] body;

        ConfigResponse(int statusCode, byte[] body) {
            this.statusCode = statusCode;
            this.body = body;
        }
    }

    /**
     * method 1 is POST (anything else GET). A connection failure is an IllegalArgumentException,
     * which requestSync reports as -998.
     */
    public ConfigResponse send(String url, byte[] body, int method, ArrayMap<String, String> headers) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            for (Map.Entry<String, String> e : headers.entrySet()) {
                conn.setRequestProperty(e.getKey(), e.getValue());
            }
            if (method == 1) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = conn.getResponseCode();
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            return new ConfigResponse(status, in == null ? null : readAll(in));
        } catch (IOException e) {
            throw new IllegalArgumentException(e.toString(), e);
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream src = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = src.read(chunk)) > 0; ) buf.write(chunk, 0, n);
            return buf.toByteArray();
        }
    }
}
