package app.cache.policy;

/** Throttle settings of the monitor's tasks. */
public final class CachePolicies {
    /** How long a task's run counts for; null means the task's period alone. */
    public static final class DurationSetting {
    }
}
