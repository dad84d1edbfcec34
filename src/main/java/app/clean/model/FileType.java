/*
 * File categories, each declared with its own numeric code.
 */
package app.clean.model;

public enum FileType{
    UN_KNOW(500),IMAGE(501),  VIDEO(502), AUDIO(503),
    LOG(504),
    APK(505),
    DOCUMENT(506),
    TEMP(702),
    EMPTY_FILE(712);

    private FileType(int code){};


}
