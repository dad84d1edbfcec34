package app.garbage.scan;

/**
 * Adds nothing to AppContext; each instance keeps its own listener queue.
 */
public final class AttributionRequester extends AppContext {
}
