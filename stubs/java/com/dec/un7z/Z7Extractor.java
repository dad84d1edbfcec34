/*
 * Stand-in for the 7-Zip JNI extractor (com.dec.un7z, native libun7zip.so), which the registry
 * does not serve. It extracts with Apache Commons Compress's SevenZFile (LZMA/LZMA2 through
 * org.tukaani:xz) instead of the native code.
 */
package com.dec.un7z;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Z7Extractor {

    /** Told of each extracted entry and of the end of the extraction. */
    public interface ExtractCallback {
        void onProgress(String name, long size);

        void onError(int errorCode, String message);

        void onSucceed();
    }

    private Z7Extractor() {
    }

    /** Loads the library's native half; this stand-in extracts in Java, so there is none to load. */
    public static void loadLibrary(String name) {
    }

    /**
     * Extracts every entry of the 7z archive at archivePath under outPath. Returns 0 when done;
     * throws IOException when the archive can't be read or an entry can't be written.
     */
    public static int extract(String archivePath, String outPath, ExtractCallback callback) throws IOException {
        File outDir = new File(outPath);
        String outRoot = outDir.getCanonicalPath() + File.separator;
        try (SevenZFile archive = new SevenZFile(new File(archivePath))) {
            byte[] buffer = new byte[16384];
            SevenZArchiveEntry entry;
            while ((entry = archive.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName());
                if (!target.getCanonicalPath().startsWith(outRoot)) {
                    throw new IOException("entry outside destination: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    int read;
                    while ((read = archive.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                if (callback != null) {
                    callback.onProgress(entry.getName(), entry.getSize());
                }
            }
        } catch (IOException e) {
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
            throw e;
        }
        if (callback != null) {
            callback.onSucceed();
        }
        return 0;
    }
}
