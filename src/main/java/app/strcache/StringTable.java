package app.strcache;

import java.util.Collections;
import java.util.Map;

/**
 * The app's table of hidden strings. No table ships with this build, so it is empty and reports
 * itself unavailable.
 */
public final class StringTable {
    private StringTable() {
    }

    public static int getVersion() {
        return 0;
    }

    public static Map<String, String> getEntries() {
        return Collections.emptyMap();
    }

    public static boolean isAvailable() {
        return false;
    }
}
