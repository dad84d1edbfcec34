package app.log.pretty;

/**
 * Base type for log messages.
 */
public interface LogMessage {
}
