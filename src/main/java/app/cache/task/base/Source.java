package app.cache.task.base;

/** Where a config response came from, as the BFU/BAR events name it. */
public final class Source {
    public enum Kind {
        REFRESH
    }
}
