/*
 * Holds static lists of lowercase, dot-prefixed file extensions grouped by file kind. Lookups such
 * as checkAndDelete's test against VIDEO_EXTENSIONS use exact string equality, so case and the
 * leading dot must match the value looked up. The lists are public mutable ArrayLists, so a change
 * made anywhere is seen by every user.
 */
package app.cleaner.scan;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class FileExtensions {
    /**
     * INSTANCE and Companion refer to the same empty object.
     */
    public static final Companion INSTANCE = new Companion();
    public static final Companion Companion = INSTANCE;
    public static final ArrayList<String> APK_EXTENSIONS = CollectionsKt.arrayListOf(new String[]{".apk", ".apk.1", ".apks"});
    public static final ArrayList<String> TEMP_EXTENSIONS = CollectionsKt.arrayListOf(new String[]{".tmp", ".temp"});
    public static final ArrayList<String> LOG_EXTENSIONS = CollectionsKt.arrayListOf(new String[]{".log", ".xlog", ".tlog"});
    public static final ArrayList<String> VIDEO_EXTENSIONS = CollectionsKt.arrayListOf(new String[]{".mp4", ".mpeg", ".mpe", ".3gp", ".webm", ".mkv"});
    public static final ArrayList<String> AUDIO_EXTENSIONS = CollectionsKt.arrayListOf(new String[]{".amr", ".mp3", ".wav", ".acc", ".ogg", ".m3a", ".qmcflac", ".qmc0", ".qmc3"});
    public static final ArrayList<String> DOCUMENT_EXTENSIONS = CollectionsKt.arrayListOf(new String[]{".doc", ".docx", ".odt", ".ott", ".pptx", ".ppt", ".xlsx", ".xls", ".pdf", ".txt", ".text", ".zip"});
    /** File-index row type 102: video files. */
    public static final ArrayList<String> EXTENSIONS_102 = new ArrayList<String>(VIDEO_EXTENSIONS);
    /** File-index row type 103: documents. */
    public static final ArrayList<String> EXTENSIONS_103 = new ArrayList<String>(DOCUMENT_EXTENSIONS);
    public static final ArrayList<String> FONT_EXTENSIONS = CollectionsKt.arrayListOf(new String[]{".ttf", ".otf", ".ttc", ".fon"});
    public static final ArrayList<String> SUBTITLE_EXTENSIONS = CollectionsKt.arrayListOf(new String[]{".srt", ".ass", ".ssa", ".sub", ".vtt", ".lrc"});
    /**
     * Shares .zip with DOCUMENT_EXTENSIONS, so a .zip file matches both lists.
     */
    public static final ArrayList<String> ARCHIVE_EXTENSIONS = CollectionsKt.arrayListOf(new String[]{".zip", ".rar", ".7z", ".tar", ".gz", ".bz2", ".xz"});
    /** Files whose paths a delete records: video, audio and documents. */
    public static final ArrayList<String> EXTENSIONS = new ArrayList<String>() {{ addAll(VIDEO_EXTENSIONS); addAll(AUDIO_EXTENSIONS); addAll(DOCUMENT_EXTENSIONS); }};

    /**
     * Has no members; it only gives the two static fields above a type.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
