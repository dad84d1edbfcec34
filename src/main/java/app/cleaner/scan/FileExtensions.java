package app.cleaner.scan;

import java.util.ArrayList;

import u907u92cu93cu942u930u92eu942u942u91c.u932u91fu93e.u92eu92cu942u932u942_2;

/**
 * The lists are shared, mutable ArrayLists, so a change made through one field is seen by every
 * user of it.
 */
public final class FileExtensions {
    public static final Companion INSTANCE = new Companion();
    /**
     * Each entry starts with a dot. ".apk.1" contains two dots.
     */
    public static final ArrayList<String> APK_EXTENSIONS = u92eu92cu942u932u942_2.मा(new String[]{".apk", ".apk.1", ".apks"});
    public static final ArrayList<String> TEMP_EXTENSIONS = u92eu92cu942u932u942_2.मा(new String[]{".tmp", ".temp"});
    public static final ArrayList<String> LOG_EXTENSIONS = u92eu92cu942u932u942_2.मा(new String[]{".log", ".xlog", ".tlog"});
    public static final ArrayList<String> VIDEO_EXTENSIONS = u92eu92cu942u932u942_2.मा(new String[]{".mp4", ".mpeg", ".mpe", ".3gp", ".webm", ".mkv"});
    public static final ArrayList<String> AUDIO_EXTENSIONS = u92eu92cu942u932u942_2.मा(new String[]{".amr", ".mp3", ".wav", ".acc", ".ogg", ".m3a", ".qmcflac", ".qmc0", ".qmc3"});
    public static final ArrayList<String> DOCUMENT_EXTENSIONS = u92eu92cu942u932u942_2.मा(new String[]{".doc", ".docx", ".odt", ".ott", ".pptx", ".ppt", ".xlsx", ".xls", ".pdf", ".txt", ".text", ".zip"});

    public static final class Companion {
        public Companion() {
        }
    }
}
