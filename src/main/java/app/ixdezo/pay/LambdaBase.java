package app.ixdezo.pay;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Map;

// Nonce and MD5 signature of a WeChat Pay order (v2 rule: sorted k=v pairs joined by '&', then
// "&key=" and the merchant key, upper-case hex).
public final class LambdaBase {
    public static String generateNonceStr() {
        byte[] b = new byte[16];
        new SecureRandom().nextBytes(b);
        return hex(b);
    }

    public static String sign(Map<String, String> sorted) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(PayResultStore.wechatSecret);
        try {
            return hex(MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"))).toUpperCase();
        } catch (Exception e) {
            return "";
        }
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
