package app.crash.core;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The crash SDK's set-up: where reports go, the plugins, and named switches. */
public final class CrashConfig {
    public final File dir;
    public final List<ExceptionHandler> handlers = new ArrayList<>();
    public final List<ApplicationLifecycleListener> listeners = new ArrayList<>();
    public final Set<String> switches = new HashSet<>();

    public CrashConfig(File dir) {
        this.dir = dir;
    }

    public CrashConfig add(ExceptionHandler handler) {
        handlers.add(handler);
        return this;
    }

    public CrashConfig add(ApplicationLifecycleListener listener) {
        listeners.add(listener);
        return this;
    }

    public CrashConfig set(String name) {
        switches.add(name);
        return this;
    }
}
