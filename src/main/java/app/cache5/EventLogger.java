package app.cache5;

/** The config SDK's report section (SdkFacade.notifyListener). */
public final class EventLogger {
    public static String source() {
        return "config";
    }
}
