/*
 * Forwards ExceptionHandler events to an optional CrashCallback. onException calls onCrashStart,
 * and onUncaught returns HANDLED only when a callback exists and returns true.
 */
package app.crash.report;

import app.crash.core.ExceptionHandler;
import app.crash.core.CrashInfo;
import app.crash.core.CrashCallback;

/**
 * 回调式异常处理器
 */
public class CallbackExceptionHandler extends ExceptionHandler {

    /**
     * May be null; each use checks it first.
     */
    public CrashCallback callback;

    @Override
    public void onException(CrashInfo crashInfo, Thread thread, Throwable exception) {
        if (callback != null) {
            callback.onCrashStart();
        }
    }

    @Override
    public HandlerAction onUncaught(Thread thread, Throwable exception) {
        if (callback != null && callback.onCrash(thread, exception)) {
            return HandlerAction.HANDLED;
        }
        return HandlerAction.UNHANDLED;
    }
}
