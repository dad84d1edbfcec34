/*
 * Interface with no members; DefaultCache implements it.
 */
package app.battery;

public interface CacheMarker {}
