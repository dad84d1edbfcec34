package app.ixdezo.pay;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The fields of an Alipay order string ("k1=v1&k2=v2", values URL-encoded).
 */
public final class Call {
    private Call() {
    }

    public static Map<String, String> toParams(String orderInfo) throws Exception {
        Map<String, String> params = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
