package app.common.common.pay.stream;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs purchase-server requests and checks the server's signatures: HMAC-SHA256 over the
 * parameters sorted by name as "k1=v1&k2=v2", in lowercase hex. Without a key nothing is signed
 * (sign throws) and nothing verifies.
 */
public final class DeepCleanAction {
    private DeepCleanAction() {
    }

    public static String sign(Map<String, String> params, String key) throws Exception {
        if (key == null || key.isEmpty()) throw new IllegalStateException("no signing key");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (text.length() > 0) text.append('&');
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    public static boolean verify(Map<String, String> params, String key, String signature) {
        if (signature == null || signature.isEmpty()) return false;
        try {
            return MessageDigest.isEqual(sign(params, key).getBytes(StandardCharsets.UTF_8), signature.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return false;
        }
    }
}
