package app.account.logging;

import android.content.Context;

import app2.http.AppContext.core.log.CrashLogger;

public class ReportSender {
    public static final ReportSender INSTANCE = new ReportSender();

    /** Whether one-tap sign-in may be offered; nothing in this build forbids it. */
    public boolean isLoginAllowed() {
        return true;
    }

    public static void send(Context context, String report) {
        // Looks the logger up again on every call, with the caller's context.
        CrashLogger crashLogger = CrashLogger.getInstance(context, null, false);
        crashLogger.report(report);
    }
}
