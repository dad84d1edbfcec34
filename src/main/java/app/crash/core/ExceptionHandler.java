package app.crash.core;

/** A crash plugin that sees the exception first: it may handle it, and it adds to the report. */
public abstract class ExceptionHandler {
    public enum HandlerAction { HANDLED, UNHANDLED }

    /** Called while the report is built. */
    public abstract void onException(CrashInfo crashInfo, Thread thread, Throwable exception);

    /** HANDLED keeps the crash from going on to the report and the previous handler. */
    public HandlerAction onUncaught(Thread thread, Throwable exception) {
        return HandlerAction.UNHANDLED;
    }

    /** Called once the crash goes on to be reported. */
    public void onCrashStart() {
    }
}
