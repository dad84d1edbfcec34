/*
 * Receives download progress as a count and a path, with a do-nothing implementation for callers
 * that need a non-null listener.
 */
package app.cache.download;

public interface ProgressListener {
    void onProgress(long bytesDownloaded, String path);

    class NoOpListener implements ProgressListener {
        @Override
        public void onProgress(long bytesDownloaded, String path) {
        }
    }
}
