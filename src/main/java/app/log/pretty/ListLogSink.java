/*
 * Collects every logged message in arrival order, in a public list that callers can read directly.
 */
package app.log.pretty;

import java.util.ArrayList;
import java.util.List;

public class ListLogSink implements LogSink {

    public final List<LogMessage> messages;

    public ListLogSink() {
        new ThreadLocal<>();
        messages = new ArrayList<>();
    }

    @Override
    public void log(LogMessage message) {
        // Rejects null before adding, so the list never holds a null entry.
        messages.add(Preconditions.checkNotNull(message));
    }
}
