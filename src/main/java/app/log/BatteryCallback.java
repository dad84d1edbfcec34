/*
 * Receives progress as counts out of a total, or an error code with message.
 */
package app.log;

public interface BatteryCallback {

    void onProgress(long progress, long total);

    void onError(int code, String message);
}
