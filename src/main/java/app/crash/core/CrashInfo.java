package app.crash.core;

/** What an ExceptionHandler gets while a report is built. */
public final class CrashInfo {
    private final CrashReport report;

    public CrashInfo(CrashReport report) {
        this.report = report;
    }

    public CrashReport.AttributeBag getReport() {
        return report.attributes();
    }
}
