package app.analytics.events;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Switches of the analytics SDK; a switch that is on holds the uploads back. All are off unless set. */
public final class Launcher {
    private static final Set<String> ON = Collections.synchronizedSet(new HashSet<String>());

    public static boolean isEnabled(String name) {
        return ON.contains(name);
    }

    public static void setEnabled(String name, boolean on) {
        if (on) ON.add(name); else ON.remove(name);
    }
}
