package app.cache.task;

/** A config key bound to a setting (the key type of AppContext.bindings). */
public final class AttributionConfig {
}
