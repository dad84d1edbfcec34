package platform.core;

/**
 * Holds the rule server's address for the cleaner's network calls (UrlUtils). Until the host app
 * sets a host and paths, every URL built from it is empty.
 */
public final class RuleServerConfig {
    public static final RuleServerConfig instance = new RuleServerConfig();

    private final ApiConfig apiConfig = new ApiConfig();

    public ApiConfig getApiConfig() {
        return apiConfig;
    }

    /** Host and endpoint paths of the rule server. */
    public static final class ApiConfig {
        private volatile String host = "";
        private volatile String path = "";
        private volatile String secondaryPath = "";
        private volatile String altPath = "";

        public String getHost() { return host; }
        public String getPath() { return path; }
        public String getSecondaryPath() { return secondaryPath; }
        public String getAltPath() { return altPath; }

        public void setHost(String host) { this.host = host; }
        public void setPath(String path) { this.path = path; }
        public void setSecondaryPath(String secondaryPath) { this.secondaryPath = secondaryPath; }
        public void setAltPath(String altPath) { this.altPath = altPath; }
    }
}
