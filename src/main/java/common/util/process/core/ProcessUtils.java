package common.util.process.core;

import android.app.Application;

/** Names the current process; the main process carries the package name, others add ":name". */
public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static String getCurrentProcessName() {
        return Application.getProcessName();
    }

    public static boolean isMainProcess() {
        String name = getCurrentProcessName();
        return name == null || !name.contains(":");
    }
}
