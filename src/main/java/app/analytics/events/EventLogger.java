package app.analytics.events;

import android.os.Bundle;

import android.util.Log;

import app.base.net.SdkFacade;

/** The analytics SDK's own event log: upload outcomes go to the SDK listener under the "analytics" section. */
public final class EventLogger {
    private static final EventLogger INSTANCE = new EventLogger();

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public app.event.report.builder.EventBuilder newEventBuilder() {
        return new app.event.report.builder.EventBuilder(this);
    }

    /** An app event (launch, screen visit) for the analytics SDK. */
    public void post(int what, Bundle data) {
        SdkFacade.notifyListener("analytics", what, data);
    }

    public static void logIntEvent(int code) {
        logEvent(code, new Bundle());
    }

    public static void logEvent(int code, Bundle data) {
        SdkFacade.notifyListener("analytics", code, data);
    }

    /** A parameter the validator rejected or cut. */
    public static void logViolation(String tag, String name, String what, String detail, String metric) {
        Log.w("analytics", tag + " " + name + " " + what + " " + detail + " " + metric);
    }
}
