/*
 * Stand-in for the rules server's directory lookup (DirCacheStore asks it for the cleaning rules
 * of storage directories it has no local row for). The server API is not available here: every
 * lookup answers that the server knows none of the directories, and directories are sent in their
 * hashed alias form (not relative mode).
 */
package app.remote;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cache.rules.CleanRule;
import app.init.core.AttributionInfo;

public class DirMetaLoader {

    /** Whether the server is asked by module (directory) name instead of hashed alias dir. */
    public static boolean isRelativeMode() {
        return false;
    }

    /**
     * Rules for the given directories, keyed as asked. The stand-in server knows no directory,
     * so the map is empty.
     */
    public Map<String, CleanRule> load(List<String> dirs, AttributionInfo attribution, Map<String, String> params) {
        return new HashMap<String, CleanRule>();
    }
}
