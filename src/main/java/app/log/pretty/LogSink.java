/*
 * Receives each message that Call.log forwards. Each implementation decides where the message
 * goes.
 */
package app.log.pretty;

public interface LogSink {
    void log(LogMessage message);
}
