package app.garbage.scan;

/**
 * Adds nothing to AppContext; each instance keeps a separate listener queue.
 */
public final class AttributionConfig extends AppContext {
}
