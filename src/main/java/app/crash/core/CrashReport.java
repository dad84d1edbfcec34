package app.crash.core;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/** One crash report: the exception, attributes, attached files and how values are shown. */
public final class CrashReport {
    public enum ValueFormat { RAW, HUMAN_SIZE }

    public static final class AttributeBag extends LinkedHashMap<String, Object> {
    }

    /** Files attached to the report, kept in the report's own directory. */
    public static final class Files {
        public final File dir;
        public final Map<String, File> files = new LinkedHashMap<>();

        Files(File dir) {
            this.dir = dir;
        }

        /** A new file of that name in the report's directory, attached to the report. */
        public File file(String name) {
            dir.mkdirs();
            File file = new File(dir, name);
            files.put(name, file);
            return file;
        }

        public void addFile(String name, File file) {
            files.put(name, file);
        }
    }

    public final Thread thread;
    public final Throwable throwable;
    public final long time = System.currentTimeMillis();
    private final AttributeBag attributes = new AttributeBag();
    private final Files files;
    public final Map<String, ValueFormat> formats = new LinkedHashMap<>();

    public CrashReport(File dir, Thread thread, Throwable throwable) {
        this.thread = thread;
        this.throwable = throwable;
        this.files = new Files(dir);
    }

    public AttributeBag attributes() {
        return attributes;
    }

    public Files files() {
        return files;
    }

    public void putFormat(String key, ValueFormat format) {
        formats.put(key, format);
    }
}
