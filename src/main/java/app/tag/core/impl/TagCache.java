package app.tag.core.impl;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import keys.CacheKey;

public class TagCache {
    /**
     * Weak keys: an entry disappears once nothing else references its key.
     */
    public static Map<CacheKey, String> tags = Collections.synchronizedMap(new WeakHashMap<>());

    public static String getTag(CacheKey cacheKey) {
        return tags.get(cacheKey);
    }
}
