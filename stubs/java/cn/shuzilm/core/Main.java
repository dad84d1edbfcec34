/*
 * Stand-in for the Shuzilm (数盟) device-id SDK, which can't be had here: it keeps the config, data
 * and events it is sent, and gives no query id (the id service is not reachable).
 */
package cn.shuzilm.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Main {
    public static final Map<String, String> CONFIG = Collections.synchronizedMap(new HashMap<>());
    public static final Map<String, String> DATA = Collections.synchronizedMap(new HashMap<>());
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private Main() {
    }

    public static void init(Context context, String appKey) {
        CONFIG.put("appKey", appKey);
    }

    public static void setConfig(String key, String value) {
        CONFIG.put(key, value);
    }

    public static int setData(String key, String value) {
        DATA.put(key, value);
        return 0;
    }

    public static String getQueryID(Context context, String channel, String message) {
        return null;
    }

    public static Map getQueryID(Context context, String channel, String message, int mode, Listener listener) {
        if (listener != null) listener.handler(null);
        return null;
    }

    public static Map onEvent(Context context, String channel, String event, int mode, Listener listener) {
        EVENTS.add(channel + ":" + event);
        return null;
    }
}
