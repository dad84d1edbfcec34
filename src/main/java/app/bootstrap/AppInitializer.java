/*
 * Installs a CleanEventReporter as the app context's log API on the first execute call, then sets
 * a shared flag so later calls skip it.
 */
package app.bootstrap;

public final class AppInitializer implements app.residual.provider.Task {
    @Override
    public void execute() {
        app.report.path.Locks.Lock lock2 = app.report.path.Locks.lock;
        if (!app.report.path.Locks.flag.get()) {
            app.report.path.Locks.flag.set(true);
            app.clean.junk.AppContext.INSTANCE.setLogApi(
                    new app.clean.report.CleanEventReporter());
        }
    }
}
