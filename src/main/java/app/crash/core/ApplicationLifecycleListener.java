package app.crash.core;

/** A crash plugin that adds attributes and files to each report. */
public abstract class ApplicationLifecycleListener {
    public abstract void uncaughtException(CrashReport report, Thread thread, Throwable caught);
}
