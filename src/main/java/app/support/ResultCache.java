package app.support;

import java.util.HashMap;
import java.util.Map;

/**
 * Targets of PermissionRequester requests made inside this app, by request id, until the proxy
 * page answers them; keyFirst and keySecond name the request id and permissions in its intent.
 */
public final class ResultCache {

    public static final String keyFirst = "request_id";
    public static final String keySecond = "permissions";

    private static final ResultCache INSTANCE = new ResultCache();

    private final Map<Long, Object> targets = new HashMap<>();

    public static ResultCache instance() {
        return INSTANCE;
    }

    public synchronized void store(long requestId, Object target) {
        targets.put(requestId, target);
    }

    public synchronized Object take(long requestId) {
        return targets.remove(requestId);
    }
}
