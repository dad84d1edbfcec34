/*
 * Callback receiving one flag saying whether an operation succeeded.
 */
package app.cleaner.scan;

public interface ResultCallback {
    void onResult(boolean success);
}
