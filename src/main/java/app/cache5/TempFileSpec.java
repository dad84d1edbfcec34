/*
 * Builds a temp File beside the source file, named fileName, a dot and the current millis, such as
 * "a.prop.123", so each spec gets a fresh name.
 */
package app.cache5;

import java.io.File;

public final class TempFileSpec {
    public final FileCacheRecord source;
    public final File file;

    public TempFileSpec(FileCacheRecord fileCacheRecord) {
        this.source = fileCacheRecord;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.source.fileName);
        stringBuilder.append('.');
        stringBuilder.append(System.currentTimeMillis());
        this.file = new File(this.source.getFile().getParentFile(), stringBuilder.toString());
    }
}
