package app.monitor.tasks;

/** What runs the monitor's tasks and hands them events (the app-list SDK's task manager). */
public interface TaskHost {
}
