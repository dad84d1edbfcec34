package app.json.parser;

import org.json.JSONObject;

import app.json.CacheEntry;
import app.json.Config;

/** Parses push messages (JSON) into CacheEntry. */
public final class ItemParser {
    /** A custom message; null when it is not a JSON object. */
    public static CacheEntry parse(String message) {
        try {
            return read(new JSONObject(message));
        } catch (Exception e) {
            return null;
        }
    }

    /** The extras of an offline message; an empty entry when they cannot be read. */
    public static CacheEntry parseItem(String extras) {
        CacheEntry entry = extras == null ? null : parse(extras);
        return entry != null ? entry : read(new JSONObject());
    }

    private static CacheEntry read(JSONObject json) {
        CacheEntry entry = new CacheEntry();
        entry.key = json.optString("key");
        entry.url = json.optString("url");
        entry.title = json.optString("title");
        entry.body = json.optString("body");
        JSONObject notify = json.optJSONObject("notify");
        entry.config = notify == null ? null : new Config(notify);
        return entry;
    }
}
