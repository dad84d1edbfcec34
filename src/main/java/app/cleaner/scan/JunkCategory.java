/*
 * Fixed set of junk categories, each given an id from 102 to 125.
 */
package app.cleaner.scan;

public enum JunkCategory {
    SDCARD_CACHE(102),
    SYSTEM_CACHE(109),
    MEDIA(110),
    LOG(111),
    FULL_SCAN(112),
    MEMORY(113),
    MORE(114),
    SYSTEM_GARBAGE(115),
    DUPLICATE(116),
    RESIDUAL(117),
    ADV(118),
    IMAGE(119),
    APK(120),
    VIDEO(121),
    AUDIO(122),
    DOWNLOAD(123),
    DOCUMENT(124),
    FILE_INDEX(125);

    /**
     * The id is not stored; categories differ only by name and ordinal.
     */
    JunkCategory(int id) {
    }
}
