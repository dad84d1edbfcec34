/*
 * Declares no methods. PrettyLogger.Builder stores one, and uses a BaseWorker when none is set.
 */
package app.log.pretty;

public interface LogAdapter {
}
