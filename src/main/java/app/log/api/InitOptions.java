package app.log.api;

/** Options for PowerMonitor.initialize; a null config keeps the current one. */
public final class InitOptions {
    private final LogConfig config;

    public InitOptions(LogConfig config) {
        this.config = config;
    }

    public LogConfig getConfig() { return config; }
}
