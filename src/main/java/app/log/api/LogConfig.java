package app.log.api;

/**
 * Settings of the battery engine: when a reading counts as worth notifying (temperature, level
 * drop, time window), and the brightness and screen-off timeout applied while estimating savings.
 */
public final class LogConfig {
    private final float maxTemperature;
    private final int minLevelDrop;
    private final long timeoutMs;
    private final int maxBrightness;
    private final int defaultLevel;

    private LogConfig(Builder b) {
        maxTemperature = b.maxTemperature;
        minLevelDrop = b.minLevelDrop;
        timeoutMs = b.timeoutMs;
        maxBrightness = b.maxBrightness;
        defaultLevel = b.defaultLevel;
    }

    /** Degrees Celsius at or above which every reading is reported. */
    public float maxTemperature() { return maxTemperature; }

    /** Level drop, in percent, that is reported. */
    public int minLevelDrop() { return minLevelDrop; }

    /** After this many ms without a reported drop the baseline level moves on. */
    public long timeoutMs() { return timeoutMs; }

    /** Screen brightness (0..255) used while saving power. */
    public int maxBrightness() { return maxBrightness; }

    /** Screen-off timeout in ms used while saving power. */
    public int defaultLevel() { return defaultLevel; }

    public static final class Builder {
        private float maxTemperature = 45f;
        private int minLevelDrop = 5;
        private long timeoutMs = 30 * 60 * 1000L;
        private int maxBrightness = 76;
        private int defaultLevel = 15000;

        public Builder maxTemperature(float v) { maxTemperature = v; return this; }

        public Builder minLevelDrop(int v) { minLevelDrop = v; return this; }

        public Builder timeoutMs(long v) { timeoutMs = v; return this; }

        public Builder maxBrightness(int v) { maxBrightness = v; return this; }

        public Builder defaultLevel(int v) { defaultLevel = v; return this; }

        public LogConfig build() { return new LogConfig(this); }
    }
}
