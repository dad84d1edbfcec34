package app.data.store.sql.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Headers;

/** The login SDK's request signing: a signed request carries device id, key id and an HMAC of its body. */
public final class ParamSigner {
    /** The response headers as name -> last value; null when there are none. */
    public static Map<String, String> parseHeaders(Headers headers) {
        if (headers == null || headers.size() == 0) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < headers.size(); i++) {
            map.put(headers.name(i), headers.value(i));
        }
        return map;
    }

    /** "deviceId:keyId:signature", the signature being HMAC-SHA256 of the body keyed by the access token (hex, or base64 when hex is false). */
    public static String buildUrl(Context context, String accessToken, String deviceId, String keyId, String body, boolean hex) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(accessToken.getBytes("UTF-8"), "HmacSHA256"));
        byte[] sig = mac.doFinal(body.getBytes("UTF-8"));
        String text;
        if (hex) {
            StringBuilder sb = new StringBuilder();
            for (byte b : sig) {
                sb.append(String.format("%02x", b & 0xff));
            }
            text = sb.toString();
        } else {
            text = android.util.Base64.encodeToString(sig, android.util.Base64.NO_WRAP);
        }
        return deviceId + ":" + keyId + ":" + text;
    }
}
