/*
 * Routes every message through a static sink that can be swapped out and starts as an in-memory
 * ListLogSink. A null message throws NullPointerException.
 */
package app.log.pretty;

public final class Call {

    public static LogSink sink = new ListLogSink();

    public static void log(LogMessage message) {
        LogSink current = sink;
        Preconditions.checkNotNull(message);
        current.log(message);
    }
}
