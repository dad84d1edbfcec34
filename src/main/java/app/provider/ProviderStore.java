package app.provider;

/**
 * The object ServiceLocator.lazySecond holds. Nothing reads it yet, so it has no members.
 */
public final class ProviderStore {
}
