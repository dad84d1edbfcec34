/*
 * Stand-in for the crash-report server: the crash SDK sends each written report here, and it keeps
 * what it was sent.
 */
package crash.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CrashUploads {
    private static final List<String> SENT = Collections.synchronizedList(new ArrayList<>());

    private CrashUploads() {
    }

    public static void send(String name, String report) {
        SENT.add(report);
    }

    public static List<String> all() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }
}
