/*
 * Creating a LoggerInit builds a default PrettyLogger and keeps no reference to it.
 */
package app.log.pretty;

public class LoggerInit implements LogMessage {
    public LoggerInit() {
        PrettyLogger.newBuilder().build();
    }
}
