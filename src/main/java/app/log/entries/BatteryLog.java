package app.log.entries;

/** One row of table br: time, battery level and whether the device was charging. */
public final class BatteryLog {
    private final int id;
    private final long timestamp;
    private final int level;
    private final boolean charging;

    public BatteryLog(int id, long timestamp, int level, boolean charging) {
        this.id = id;
        this.timestamp = timestamp;
        this.level = level;
        this.charging = charging;
    }

    /** Form with a default-argument mask: bit 1 set means id takes its default, 0. */
    public BatteryLog(int id, long timestamp, int level, boolean charging, int mask, Object marker) {
        this((mask & 1) != 0 ? 0 : id, timestamp, level, charging);
    }

    public int getId() { return id; }

    public long getTimestamp() { return timestamp; }

    public int getLevel() { return level; }

    public boolean isCharging() { return charging; }
}
