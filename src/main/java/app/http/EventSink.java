/*
 * Contract for recording named numeric values, flushing them and signalling retries.
 */
package app.http;

public interface EventSink {
    void record(String name, long value);

    void flush();

    void onRetry();
}
