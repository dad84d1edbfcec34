package app.album;

import java.util.ArrayList;

import app.cache2.ScanEntry;

/**
 * Builds one album entry from scanned images (by folder, by similarity, or blurred/dim ones);
 * cancel() stops a build in progress.
 */
public interface AlbumBuilder {
    void cancel();

    ScanEntry build(ArrayList<ScanEntry> items);
}
