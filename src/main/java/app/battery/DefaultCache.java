/*
 * Empty final class that extends LambdaBase and implements CacheMarker.
 */
package app.battery;

public final class DefaultCache extends LambdaBase implements CacheMarker {}
