package app.data.store.sql.util;

/** The User-Agent the login SDK sends: the system's HTTP agent. */
public final class UserAgent {
    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }
}
