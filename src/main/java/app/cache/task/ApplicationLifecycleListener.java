package app.cache.task;

/** What the host app tells the config SDK: how much of it to run and which config tag to fetch. */
public abstract class ApplicationLifecycleListener {
    public enum Mode {
        FULL, LITE
    }

    public Mode getMode() {
        return Mode.FULL;
    }

    /** The tag to fetch; null lets the stored config decide. */
    public String getTag() {
        return null;
    }

    /** The tag to fall back to when neither the host nor the stored config names one. */
    public String getDefaultTag() {
        return null;
    }
}
