/*
 * Stand-in for the analytics/app-list SDK's task manager: holds the app-list store and records the
 * tasks it is asked to run and the events posted to it.
 */
package analytics.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.data.EntryStore;

public final class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();
    private final EntryStore storage = new EntryStore();
    public final List<Class<?>> ranTasks = new CopyOnWriteArrayList<>();
    public final List<EventType> posted = new CopyOnWriteArrayList<>();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public EntryStore getStorage() {
        return storage;
    }

    public void runTask(Class<?> task) {
        ranTasks.add(task);
    }

    public void post(EventType event) {
        posted.add(event);
    }
}
