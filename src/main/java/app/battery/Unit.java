package app.battery;

/** Placeholder object CacheRegistry keeps; it has no members. */
public final class Unit {}
