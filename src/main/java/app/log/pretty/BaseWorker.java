package app.log.pretty;

/**
 * Default adapter used when a builder has none set.
 */
public class BaseWorker implements LogAdapter {
}
