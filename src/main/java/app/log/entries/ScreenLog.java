package app.log.entries;

/** One row of table sr: time and whether the screen went on (true) or off (false). */
public final class ScreenLog {
    private final int id;
    private final long timestamp;
    private final boolean screenOn;

    public ScreenLog(int id, long timestamp, boolean screenOn) {
        this.id = id;
        this.timestamp = timestamp;
        this.screenOn = screenOn;
    }

    public int getId() { return id; }

    public long getTimestamp() { return timestamp; }

    public boolean isScreenOn() { return screenOn; }
}
