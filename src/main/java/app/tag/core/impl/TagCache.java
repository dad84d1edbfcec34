package app.tag.core.impl;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;

public class TagCache {
    /**
     * Weak keys: an entry disappears once nothing else references its key.
     */
    public static Map<Call, String> tags = Collections.synchronizedMap(new WeakHashMap<>());

    public static String getTag(Call cacheKey) {
        return tags.get(cacheKey);
    }
}
